/*
 * Opens one Room database file, launcher.db, per process on first use and passes the map table's
 * key lookup and insert through its DAO as Rx types for callers to subscribe to.
 */
package data;

import android.content.Context;

import androidx.room.Room;

import com.github.draralor.database.Database;
import com.github.draralor.database.entity.MapEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Key-value store kept in the Room table `map`.
 */
public class KeyValueRepository {
    private static volatile KeyValueRepository instance;
    private final Database database;

    private KeyValueRepository(Context context) {
        database = Room.databaseBuilder(context.getApplicationContext(), Database.class, "launcher.db").build();
    }

    /**
     * Double-checked creation on the volatile field: the context is read only by the first
     * successful call, and later calls ignore the one they pass.
     */
    public static KeyValueRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (KeyValueRepository.class) {
                if (instance == null) {
                    instance = new KeyValueRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the DAO's Single unchanged; subscribing runs the query on the subscribing thread
     * unless the caller picks a scheduler.
     */
    public Single<MapEntity> query(String key) {
        return database.mapDao().findByKey(key);
    }

    public Completable save(MapEntity entity) {
        return database.mapDao().insert(entity);
    }
}
