package com.oblelio.anixart.database.entity.episode;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * The episode last played in a release, one per release. The type and source let the episodes
 * screen reopen the list it came from.
 */
@Entity(tableName = "last_watched_episode")
public class LastWatchedEpisode implements Serializable {
    @PrimaryKey
    public long releaseId;

    public long typeId;
    public long sourceId;
    public int position;
}
