/*
 * Declares reactive Room access to the map table: insert writes a row with REPLACE on conflict,
 * and findByKey emits the row whose key matches.
 */
package app.mapdb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.github.draralor.database.entity.MapEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

@Dao
public interface MapDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(MapEntity entity);

    @Query("SELECT * FROM map WHERE `key` = :key")
    Single<MapEntity> findByKey(String key);

}
