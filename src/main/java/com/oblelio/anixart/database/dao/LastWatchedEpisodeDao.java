/*
 * Stores and reads the last played episode of each release. Insert replaces by releaseId, so each
 * release keeps at most one row, and deleteAll clears every release at once.
 */
package com.oblelio.anixart.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.oblelio.anixart.database.entity.episode.LastWatchedEpisode;

@Dao
public interface LastWatchedEpisodeDao {
    /** Replaces the release's previous last watched episode. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LastWatchedEpisode episode);

    /**
     * Room returns null when the release has no row yet.
     */
    @Query("SELECT * FROM last_watched_episode WHERE releaseId = :releaseId")
    LastWatchedEpisode get(long releaseId);

    @Query("DELETE FROM last_watched_episode")
    void deleteAll();
}
