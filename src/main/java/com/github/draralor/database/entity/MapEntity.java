/*
 * Room row of the map table: a non-null string primary key with a nullable string value.
 */
package com.github.draralor.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "map")
public class MapEntity {
    @PrimaryKey
    @NonNull
    public String key;
    public String value;
}
