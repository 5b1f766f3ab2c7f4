/*
 * Room database at schema version 1 with a single table, map, reached through mapDao. No schema
 * file is exported.
 */
package com.github.draralor.database;

import androidx.room.RoomDatabase;

import com.github.draralor.database.entity.MapEntity;

import app.mapdb.MapDao;

@androidx.room.Database(
        version = 1,
        exportSchema = false,
        entities = {
                MapEntity.class,
        }
)
abstract public class Database extends RoomDatabase {
    abstract public MapDao mapDao();
}
