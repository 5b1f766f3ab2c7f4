package com.github.draralor.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.mapdb.MapDao;
import app.mapdb.MapDaoImpl;

/**
 * The implementation Room loads by name for {@link Database}: it creates the `map` table and hands
 * out {@link MapDaoImpl}.
 */
public final class Database_Impl extends Database {
    private volatile MapDao _mapDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1. Room checks the two identity hashes against the ones stored in the
        // database, so they must change whenever the schema does.
        final SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // `key` is the primary key, so there is at most one row per key. `value` may be
                // null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `map` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `map`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Lets Room track changes to `map` so that observers are notified.
                internalInitInvalidationTracker(db);
            }
        }, "map-v1", "map-v1");
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "map");
    }

    @Override
    public void clearAllTables() {
        // Deletes every row but keeps the table and its schema.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `map`");
    }

    @Override
    public MapDao mapDao() {
        // Double-checked creation builds one MapDaoImpl per database, on first use. The field is
        // volatile for this.
        if (_mapDao == null) {
            synchronized (this) {
                if (_mapDao == null) {
                    _mapDao = new MapDaoImpl(this);
                }
            }
        }
        return _mapDao;
    }
}
