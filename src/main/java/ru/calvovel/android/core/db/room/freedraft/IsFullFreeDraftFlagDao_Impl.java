/*
 * Implements the flag DAO over Room. The two reads run a parameterized SELECT on
 * is_draft_full_free_flag_table through CoroutinesRoom.execute, which suspends the caller's
 * continuation and maps cursor rows into IsFullFreeDraftFlagEntity objects, turning the integer
 * column back into a boolean. The write goes through the shared FlagInsertionAdapter inside an
 * explicit transaction. Each read acquires a pooled RoomSQLiteQuery before execution and releases
 * it in a finally block after closing the cursor.
 */
package ru.calvovel.android.core.db.room.freedraft;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.calvovel.android.core.models.room.IsFullFreeDraftFlagEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IsFullFreeDraftFlagDao_Impl implements IsFullFreeDraftFlagDao {
    // Shared by every query here and by the insertion adapter, which is built on the same
    // database.
    public final RoomDatabase database;

    public final FlagInsertionAdapter insertionAdapter;

    public IsFullFreeDraftFlagDao_Impl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new FlagInsertionAdapter(database);
    }

    // No type converters are needed because the entity holds only a long and a boolean.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getIsDraftFullFreeFlag(final long bookId,
            final Continuation<? super IsFullFreeDraftFlagEntity> continuation) {
        final String _sql = "SELECT * FROM is_draft_full_free_flag_table WHERE book_id =?";
        // Acquires a pooled query with one argument slot. It stays held until the callable's
        // finally block releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, bookId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Passing false runs the read without opening a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<IsFullFreeDraftFlagEntity>() {
            @Override
            @Nullable
            public IsFullFreeDraftFlagEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
                    final int _cursorIndexOfIsDraftFullFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_draft_full_free_flag");
                    final IsFullFreeDraftFlagEntity _result;
                    // Only the first row is read. When bookId has no row, the result is null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpBookId;
                        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
                        final boolean _tmpIsDraftFullFree;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDraftFullFree);
                        // The flag column holds an integer: 0 reads as false and any other value
                        // as true.
                        _tmpIsDraftFullFree = _tmp != 0;
                        _result = new IsFullFreeDraftFlagEntity(_tmpBookId, _tmpIsDraftFullFree);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // This runs whether mapping succeeds or throws, so the cursor and the pooled
                    // statement are freed on both paths.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getIsDraftFullFreeFlagsByIds(final List<Long> bookIds,
            final Continuation<? super List<IsFullFreeDraftFlagEntity>> continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM is_draft_full_free_flag_table WHERE book_id  IN (");
        final int _inputSize = bookIds.size();
        // Appends one placeholder per id, so [5, 9] gives "IN (?,?)". An empty list gives "IN ()"
        // with no arguments.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        // Binds ids in list order starting at index 1, so 5 goes to 1 and 9 to 2. A null element
        // throws NullPointerException when it is unboxed for bindLong.
        for (Long _item : bookIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<IsFullFreeDraftFlagEntity>>() {
            @Override
            @NonNull
            public List<IsFullFreeDraftFlagEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
                    final int _cursorIndexOfIsDraftFullFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_draft_full_free_flag");
                    // Rows come back in the database's order, not the order of bookIds. Ids with
                    // no row are absent, and a repeated id still matches its row only once.
                    final List<IsFullFreeDraftFlagEntity> _result = new ArrayList<IsFullFreeDraftFlagEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final IsFullFreeDraftFlagEntity _item_1;
                        final long _tmpBookId;
                        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
                        final boolean _tmpIsDraftFullFree;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDraftFullFree);
                        _tmpIsDraftFullFree = _tmp != 0;
                        _item_1 = new IsFullFreeDraftFlagEntity(_tmpBookId, _tmpIsDraftFullFree);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object save(final IsFullFreeDraftFlagEntity entity,
            final Continuation<? super Unit> continuation) {
        // Passing true marks the work as transactional, so Room runs it on its transaction
        // dispatcher.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the insert back. The caller then sees the exception.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
