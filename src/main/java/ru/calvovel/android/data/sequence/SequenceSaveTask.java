/*
 * Saves one sequence together with its authors through the repository's database DAOs. It upserts
 * the sequence, then for each author inserts the author if absent and adds an author-to-sequence
 * link row. It returns Kotlin's Unit.
 */
package ru.calvovel.android.data.sequence;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.concurrent.Callable;

import kotlin.Unit;

import ru.calvovel.android.bookinfo.domain.sequence.LocalSequenceData;
import ru.calvovel.android.core.models.Author;
import ru.calvovel.android.core.models.AuthorToSequence;
import ru.calvovel.android.core.models.Sequence;

public final class SequenceSaveTask implements Callable {
    public final SequenceRepositoryImpl repository;
    public final LocalSequenceData sequenceData;

    public SequenceSaveTask(SequenceRepositoryImpl repository, LocalSequenceData sequenceData) {
        this.repository = repository;
        this.sequenceData = sequenceData;
    }

    @Override
    public final Object call() throws SQLException {
        Dao<Sequence, Long> sequenceDao = this.repository.database.getSequencesDao();
        // Upserted before the loop so every link row refers to a stored sequence.
        sequenceDao.createOrUpdate(this.sequenceData.getSequence());
        // With no authors, only the sequence row is written.
        for (Author author : this.sequenceData.getAuthors()) {
            // Authors that already exist are not updated here.
            this.repository.database.getAuthorDao().createIfNotExists(author);
            this.repository.database.getAuthorToSequencesDao().createIfNotExists(
                    new AuthorToSequence(author, this.sequenceData.getSequence()));
        }
        return Unit.INSTANCE;
    }
}
