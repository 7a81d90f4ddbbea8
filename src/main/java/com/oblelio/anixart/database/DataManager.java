/*
 * Declares the Room database over the user, watched-episode, last-watched-episode, search and
 * custom-filter tables at schema version 10, with list columns stored through Converters. Room
 * generates the DAO accessors' bodies. Each migration is a one-statement step from one version to
 * the next, built by the private helper at the end. A file opened at an older version upgrades
 * only if the builder is given every step on its path, so a version-2 file runs all eight steps in
 * order.
 */
package com.oblelio.anixart.database;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.oblelio.anixart.database.dao.CustomFilterDao;
import com.oblelio.anixart.database.dao.EpisodeDao;
import com.oblelio.anixart.database.dao.LastWatchedEpisodeDao;
import com.oblelio.anixart.database.dao.SearchDao;
import com.oblelio.anixart.database.dao.UserDao;
import com.oblelio.anixart.database.entity.CustomFilter;
import com.oblelio.anixart.database.entity.Search;
import com.oblelio.anixart.database.entity.User;
import com.oblelio.anixart.database.entity.episode.LastWatchedEpisode;
import com.oblelio.anixart.database.entity.episode.WatchedEpisode;

/**
 * The app's local database. Version 2 held the user and episode tables; each migration below adds
 * what the next version brought.
 */
@Database(
        entities = {User.class, WatchedEpisode.class, LastWatchedEpisode.class, Search.class, CustomFilter.class},
        version = 10,
        exportSchema = false
)
@TypeConverters(Converters.class)
public abstract class DataManager extends RoomDatabase {
    public abstract UserDao getUserDao();

    public abstract EpisodeDao getEpisodeDao();

    public abstract LastWatchedEpisodeDao getLastWatchedEpisodeDao();

    public abstract SearchDao getSearchDao();

    public abstract CustomFilterDao getCustomFilterDao();

    // AUTOINCREMENT keeps SQLite from reusing ids of deleted searches; query may be null.
    public static final Migration MIGRATION_2_TO_3 = migration(2, 3,
            "CREATE TABLE `search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT)");

    // The key is releaseId alone, so each release keeps a single row of type, source and position.
    public static final Migration MIGRATION_3_TO_4 = migration(3, 4,
            "CREATE TABLE `last_watched_episode` (`releaseId` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, "
                    + "`sourceId` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`releaseId`))");

    public static final Migration MIGRATION_4_TO_5 = migration(4, 5,
            "CREATE TABLE `custom_filter` (`id` INTEGER NOT NULL, `selectedCategoryId` INTEGER, "
                    + "`selectedStatusId` INTEGER, `selectedStartYear` INTEGER, `selectedEndYear` INTEGER, "
                    + "`selectedStudio` TEXT NOT NULL, `selectedSource` TEXT NOT NULL, `selectedEpisodes` INTEGER NOT NULL, "
                    + "`selectedSort` INTEGER, `selectedCountry` TEXT NOT NULL, `selectedSeason` INTEGER, "
                    + "`selectedGenres` TEXT, PRIMARY KEY(`id`))");

    // Adding a NOT NULL column to a table with rows requires a default, so existing filters read 0
    // here.
    public static final Migration MIGRATION_5_TO_6 = migration(5, 6,
            "ALTER TABLE `custom_filter` ADD COLUMN `selectedEpisodeDuration` INTEGER NOT NULL DEFAULT 0");

    public static final Migration MIGRATION_6_TO_7 = migration(6, 7,
            "ALTER TABLE `custom_filter` ADD COLUMN `selectedTypes` TEXT");

    public static final Migration MIGRATION_7_TO_8 = migration(7, 8,
            "ALTER TABLE `custom_filter` ADD COLUMN `selectedAgeRatings` TEXT");

    public static final Migration MIGRATION_8_TO_9 = migration(8, 9,
            "ALTER TABLE `custom_filter` ADD COLUMN `selectedProfileListExclusions` TEXT");

    // Existing filters read 0 for this flag, and the default satisfies NOT NULL as above.
    public static final Migration MIGRATION_9_TO_10 = migration(9, 10,
            "ALTER TABLE `custom_filter` ADD COLUMN `isGenresExcludeModeEnabled` INTEGER NOT NULL DEFAULT 0");

    // Room chooses a step by its start and end versions, so the 4-to-5 step runs only on a
    // version-4 file.
    private static Migration migration(int startVersion, int endVersion, String sql) {
        return new Migration(startVersion, endVersion) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase db) {
                db.execSQL(sql);
            }
        };
    }
}
