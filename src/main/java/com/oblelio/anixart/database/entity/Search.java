package com.oblelio.anixart.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A saved search query. Serializable because the search screens keep the history in their
 * presenter state.
 */
@Entity(tableName = "search")
public class Search implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String query;
}
