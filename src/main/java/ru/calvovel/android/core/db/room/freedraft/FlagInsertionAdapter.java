/*
 * Binds an IsFullFreeDraftFlagEntity into an INSERT OR REPLACE on is_draft_full_free_flag_table.
 * Saving a row that conflicts on a unique key replaces that row instead of failing.
 */
package ru.calvovel.android.core.db.room.freedraft;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.calvovel.android.core.models.room.IsFullFreeDraftFlagEntity;

public final class FlagInsertionAdapter extends EntityInsertionAdapter<IsFullFreeDraftFlagEntity> {
    public FlagInsertionAdapter(@NonNull final RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        final String query = "INSERT OR REPLACE INTO `is_draft_full_free_flag_table` (`book_id`,`is_draft_full_free_flag`) VALUES (?,?)";
        return query;
    }

    @Override
    public final void bind(@NonNull final SupportSQLiteStatement statement,
            @NonNull final IsFullFreeDraftFlagEntity value) {
        statement.bindLong(1, value.getBookId());
        final int _tmp;
        // The boolean is written as 1 or 0, and the DAO's reads treat any nonzero value as true.
        _tmp = value.isDraftFullFree() ? 1 : 0;
        statement.bindLong(2, _tmp);
    }
}
