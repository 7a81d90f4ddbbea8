/*
 * Holds the stored signed-in profile. Insert replaces a row with the same id, and get reads any
 * one row, or null when the table is empty.
 */
package com.oblelio.anixart.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.oblelio.anixart.database.entity.User;

@Dao
public interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User user);

    @Query("SELECT * FROM user LIMIT 1")
    User get();

    @Query("DELETE FROM user")
    void deleteAll();
}
