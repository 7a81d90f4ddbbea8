/*
 * Saves search queries and lists them back. Each insert adds a row under a new generated id and
 * returns that id, so a repeated query is stored again.
 */
package com.oblelio.anixart.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.oblelio.anixart.database.entity.Search;

import java.util.List;

@Dao
public interface SearchDao {
    @Insert
    long insert(Search search);

    /** Newest first. */
    @Query("SELECT * FROM search ORDER BY id DESC")
    List<Search> getAll();
}
