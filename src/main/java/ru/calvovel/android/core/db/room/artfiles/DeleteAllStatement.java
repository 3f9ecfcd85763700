/*
 * Supplies Room with a reusable statement that deletes every row of ArtFiles.
 * SharedSQLiteStatement compiles the query once and shares it between calls.
 */
package ru.calvovel.android.core.db.room.artfiles;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        final String query = "DELETE FROM ArtFiles";
        return query;
    }
}
