package com.oblelio.anixart.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.oblelio.anixart.database.entity.CustomFilter;

@Dao
public interface CustomFilterDao {
    /** The tab has one filter: saving again under the same id replaces it. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CustomFilter filter);

    @Query("SELECT * FROM custom_filter LIMIT 1")
    CustomFilter get();

    @Query("DELETE FROM custom_filter")
    void deleteAll();
}
