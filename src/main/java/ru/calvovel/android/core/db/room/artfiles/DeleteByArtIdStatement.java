/*
 * Reusable Room statement that deletes the ArtFiles rows whose art_id equals its single argument,
 * which callers bind at index 1 before executing.
 */
package ru.calvovel.android.core.db.room.artfiles;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByArtIdStatement extends SharedSQLiteStatement {
    public DeleteByArtIdStatement(@NonNull RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        final String query = "DELETE FROM ArtFiles WHERE art_id = ?";
        return query;
    }
}
