/*
 * Stores one sequence together with its authors. The sequence is inserted or updated, each author
 * is inserted only if absent, and a link row joining that author to the sequence is created if
 * absent. It only adds, so existing link rows for authors missing from the data are left in place.
 */
package ru.calvovel.android.data.sequence;

import java.sql.SQLException;
import java.util.concurrent.Callable;

import kotlin.Unit;

import ru.calvovel.android.bookinfo.domain.sequence.LocalSequenceData;
import ru.calvovel.android.core.models.Author;
import ru.calvovel.android.core.models.AuthorToSequence;

public final class SequenceDataSaver implements Callable {
    public final SequenceRepositoryImpl repository;
    public final LocalSequenceData sequenceData;

    public SequenceDataSaver(SequenceRepositoryImpl sequenceRepositoryImpl, LocalSequenceData localSequenceData) {
        this.repository = sequenceRepositoryImpl;
        this.sequenceData = localSequenceData;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws SQLException {
        SequenceRepositoryImpl sequenceRepositoryImpl = this.repository;
        sequenceRepositoryImpl.databaseHelper.getSequencesDao().createOrUpdate(this.sequenceData.getSequence());
        for (Author author : this.sequenceData.getAuthors()) {
            // createIfNotExists leaves an existing author row unchanged, whereas the sequence
            // above is overwritten by createOrUpdate.
            sequenceRepositoryImpl.databaseHelper.getAuthorDao().createIfNotExists(author);
            sequenceRepositoryImpl.databaseHelper.getAuthorToSequencesDao().createIfNotExists(new AuthorToSequence(author, this.sequenceData.getSequence()));
        }
        return Unit.INSTANCE;
    }
}
