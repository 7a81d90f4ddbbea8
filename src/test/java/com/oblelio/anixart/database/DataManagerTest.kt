/*
 * Checks the Room database DataManager: three of its DAOs against an in-memory database, and the
 * opening of a hand-made version 9 file. The migration test writes that file with a plain SQLite
 * helper and closes it, then opens it with Room and every migration, so Room upgrades it to its
 * current version and reads it back through its DAO. JUnit builds a new instance for each test, so
 * each test gets its own empty in-memory database.
 */
package com.oblelio.anixart.database

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.oblelio.anixart.database.DataManager.*
import com.oblelio.anixart.database.entity.CustomFilter
import com.oblelio.anixart.database.entity.Search
import com.oblelio.anixart.database.entity.episode.LastWatchedEpisode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The plain Application keeps the app's own Application class from starting for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Holds every step from version 2 to 10; the version 9 file is built from the subset that ends
     * at or before 9.
     */
    private val migrations = arrayOf(MIGRATION_2_TO_3, MIGRATION_3_TO_4, MIGRATION_4_TO_5, MIGRATION_5_TO_6,
        MIGRATION_6_TO_7, MIGRATION_7_TO_8, MIGRATION_8_TO_9, MIGRATION_9_TO_10)
    /**
     * Main-thread queries are allowed because the DAO calls run on the test's own thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, DataManager::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun searchHistoryIsListedNewestFirst() {
        // naruto is inserted first, so the expected order is the reverse of insertion.
        listOf("naruto", "bleach").forEach { db.searchDao.insert(Search().apply { query = it }) }

        assertEquals(listOf("bleach", "naruto"), db.searchDao.all.map { it.query })
    }

    @Test
    fun customFilterIsKeptUntilDeleteAll() {
        db.customFilterDao.insert(CustomFilter().apply { selectedGenres = listOf("drama", "comedy"); selectedSort = 2 })
        // Saving again replaces the tab's one filter.
        db.customFilterDao.insert(CustomFilter().apply { selectedGenres = listOf("drama"); selectedTypes = listOf("3") })

        val filter = db.customFilterDao.get()
        assertEquals(listOf("drama"), filter.selectedGenres)
        assertEquals(listOf("3"), filter.selectedTypes)
        assertEquals(emptyList<String>(), filter.selectedAgeRatings)
        // selectedSort was set only by the first save; null here shows that the second save
        // replaced the whole row rather than merging into it.
        assertNull(filter.selectedSort)

        db.customFilterDao.deleteAll()
        assertNull(db.customFilterDao.get())
    }

    @Test
    fun lastWatchedEpisodeIsStoredPerRelease() {
        fun watched(release: Long, position: Int) = LastWatchedEpisode().apply { releaseId = release; typeId = 1; sourceId = 7; this.position = position }
        db.lastWatchedEpisodeDao.insert(watched(10, 3))
        // A second row for release 10 replaces the first, so get(10) returns position 4, not 3.
        db.lastWatchedEpisodeDao.insert(watched(10, 4))
        db.lastWatchedEpisodeDao.insert(watched(11, 1))

        assertEquals(4, db.lastWatchedEpisodeDao.get(10).position)
        assertEquals(7, db.lastWatchedEpisodeDao.get(10).sourceId)
        // A release with no row reads as null.
        assertNull(db.lastWatchedEpisodeDao.get(12))
    }

    @Test
    fun version9DatabaseOpensAfterMigration() {
        // A version 9 file: the version 2 tables, then the migrations up to 9, with one saved filter.
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name("dataManager")
                .callback(object : SupportSQLiteOpenHelper.Callback(9) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        // Only the version 2 tables the migrations build on are created by hand;
                        // the migrations then bring them to 9.
                        db.execSQL("CREATE TABLE `user` (`id` INTEGER NOT NULL, `avatar` TEXT, PRIMARY KEY(`id`))")
                        db.execSQL("CREATE TABLE `episode` (`sourceId` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`sourceId`, `position`))")
                        // endVersion <= 9 keeps the seven steps from 2→3 to 8→9 and leaves out
                        // 9→10 for Room to run.
                        migrations.filter { it.endVersion <= 9 }.forEach { it.migrate(db) }
                        // Genres are written as the stored text "drama", which must read back as
                        // the list ["drama"]; episodes as 2.
                        db.execSQL(
                            "INSERT INTO custom_filter (id, selectedStudio, selectedSource, selectedEpisodes, selectedCountry, selectedGenres) VALUES (?, ?, ?, ?, ?, ?)",
                            arrayOf(1, "", "", 2, "", "drama")
                        )
                    }

                    // Left empty: the file is new at version 9, so only onCreate runs.
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )
        // Opening for writing creates the file and runs onCreate; it is closed before Room opens
        // the same name.
        helper.writableDatabase
        helper.close()

        // Room finds version 9, runs MIGRATION_9_TO_10 and checks the result against its schema,
        // so a missing or mistyped column fails here.
        val opened = Room.databaseBuilder(context, DataManager::class.java, "dataManager")
            .allowMainThreadQueries().addMigrations(*migrations).build()
        val filter = opened.customFilterDao.get()
        assertEquals(listOf("drama"), filter.selectedGenres)
        assertEquals(2, filter.selectedEpisodes)
        // The row written at version 9 must read back with the genres exclude mode off.
        assertFalse(filter.isGenresExcludeModeEnabled)
        opened.close()
    }
}
