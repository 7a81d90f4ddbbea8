package com.oblelio.anixart.database.entity.episode;

import androidx.room.Entity;

/**
 * An episode marked as watched on this device: a row exists only while the mark is set.
 */
@Entity(tableName = "episode", primaryKeys = {"sourceId", "position"})
public class WatchedEpisode {
    public long sourceId;
    public int position;
}
