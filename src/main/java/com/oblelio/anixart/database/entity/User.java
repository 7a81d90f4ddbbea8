package com.oblelio.anixart.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The signed-in profile as stored on this device.
 */
@Entity(tableName = "user")
public class User {
    @PrimaryKey
    public long id;

    public String avatar;
}
