/*
 * Implements MapDao against a RoomDatabase by binding MapEntity's key and value strings into SQL
 * statements. insert runs an INSERT OR REPLACE inside a transaction wrapped in a Completable, so
 * nothing is written until subscription. findByKey binds its key into a pooled query when it is
 * called. It returns a Single that reads the first matching row into a new MapEntity, or fails
 * with EmptyResultSetException when no row matches. Both paths use the database held in __db.
 */
package app.mapdb;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.github.draralor.database.entity.MapEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class MapDaoImpl implements MapDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MapEntity> __insertionAdapterOfMapEntity;

    private final EntityDeletionOrUpdateAdapter<MapEntity> __deletionAdapterOfMapEntity;

    private final EntityDeletionOrUpdateAdapter<MapEntity> __updateAdapterOfMapEntity;

    public MapDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Binds key to slot 1 and value to slot 2, using SQL NULL for a null field. Under INSERT
        // OR REPLACE, SQLite first deletes any row that would break a uniqueness constraint, so a
        // conflicting insert overwrites that row instead of failing.
        this.__insertionAdapterOfMapEntity = new EntityInsertionAdapter<MapEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `map` (`key`,`value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MapEntity value) {
                if (value.key == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.key);
                }
                if (value.value == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.value);
                }
            }
        };
        this.__deletionAdapterOfMapEntity = new EntityDeletionOrUpdateAdapter<MapEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `map` WHERE `key` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MapEntity value) {
                if (value.key == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.key);
                }
            }
        };
        this.__updateAdapterOfMapEntity = new EntityDeletionOrUpdateAdapter<MapEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `map` SET `key` = ?,`value` = ? WHERE `key` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MapEntity value) {
                if (value.key == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.key);
                }
                if (value.value == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.value);
                }
                if (value.key == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.key);
                }
            }
        };
    }

    /**
     * Reports no type converters, since both columns are read and written as plain strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Completable insert(final MapEntity entity) {
        // fromCallable defers the write until subscription, and each new subscription runs the
        // insert again. A thrown exception reaches the subscriber as onError.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // setTransactionSuccessful is reached only after insert returns. If insert throws,
                // endTransaction in finally rolls the write back instead of committing it.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfMapEntity.insert(entity);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<MapEntity> findByKey(String key) {
        final String _sql = "SELECT * FROM map WHERE `key` = ?";
        // acquire takes a statement with one bind slot from Room's shared pool; release in
        // finalize below hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The key is bound now, when findByKey is called, not at subscription. A null key binds
        // SQL NULL, and = NULL never matches, so the Single then fails as empty.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // createSingle runs the callable on each subscription, reusing the same bound statement
        // every time.
        return RxRoom.createSingle(new Callable<MapEntity>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public MapEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are located by name, and a missing column throws before any row is
                    // read.
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final MapEntity _result;
                    // Only the first row is read; any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        _result = new MapEntity();
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _result.key = null;
                        } else {
                            _result.key = _cursor.getString(_cursorIndexOfKey);
                        }
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _result.value = null;
                        } else {
                            _result.value = _cursor.getString(_cursorIndexOfValue);
                        }
                    } else {
                        _result = null;
                    }
                    // An empty cursor becomes an EmptyResultSetException carrying the SQL text. A
                    // missing key therefore reaches the subscriber as onError, since a Single
                    // cannot emit null.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closes the cursor on both the success path and the error path.
                    _cursor.close();
                }
            }
        });
    }
}
