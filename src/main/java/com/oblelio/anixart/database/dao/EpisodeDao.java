/*
 * Keeps this device's watched-episode marks, one row per source id and position. Insert replaces
 * an existing pair, so marking an episode twice still leaves a single row.
 */
package com.oblelio.anixart.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.oblelio.anixart.database.entity.episode.WatchedEpisode;

import java.util.List;

@Dao
public interface EpisodeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WatchedEpisode episode);

    @Query("DELETE FROM episode WHERE sourceId = :sourceId AND position = :position")
    void delete(long sourceId, int position);

    /**
     * The query has no ORDER BY, so positions come back in no set order; a source with no marks
     * gives an empty list.
     */
    @Query("SELECT position FROM episode WHERE sourceId = :sourceId")
    List<Integer> getWatchedPositions(long sourceId);

    @Query("DELETE FROM episode")
    void deleteAll();
}
