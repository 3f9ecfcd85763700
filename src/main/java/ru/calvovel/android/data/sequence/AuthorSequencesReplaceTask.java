/*
 * Replaces the sequences linked to one author in the ORMLite tables. It first deletes sequences
 * that only this author references, then deletes all of the author's link rows, then upserts each
 * given sequence and links it to the author. The link-row subqueries drive the first delete, so
 * the steps must run in this order. It returns Kotlin's Unit.
 */
package ru.calvovel.android.data.sequence;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import ru.calvovel.android.core.models.Author;
import ru.calvovel.android.core.models.AuthorToSequence;
import ru.calvovel.android.core.models.Sequence;

public final class AuthorSequencesReplaceTask implements Callable {
    public final Dao authorToSequenceDao;
    public final String authorId;
    public final Dao sequenceDao;
    public final List sequences;
    public final Author author;

    public AuthorSequencesReplaceTask(Dao authorToSequenceDao, String authorId, Dao sequenceDao, List sequences, Author author) {
        this.authorToSequenceDao = authorToSequenceDao;
        this.authorId = authorId;
        this.sequenceDao = sequenceDao;
        this.sequences = sequences;
        this.author = author;
    }

    @Override
    public final Object call() throws SQLException {
        QueryBuilder authorSequenceIdsQuery = authorToSequenceDao.queryBuilder()
                .selectColumns("sequence_id");
        authorSequenceIdsQuery.where().eq("author_id", authorId);
        // Sequences also linked to other authors are kept.
        QueryBuilder otherAuthorsSequenceIdsQuery = authorToSequenceDao.queryBuilder()
                .selectColumns("sequence_id");
        otherAuthorsSequenceIdsQuery.where().ne("author_id", authorId);

        DeleteBuilder deleteSequences = sequenceDao.deleteBuilder();
        // Example: sequence 5 is linked to this author and to another one, so it matches both
        // subqueries and stays. Sequence 7 is linked only to this author, so it is deleted.
        deleteSequences.where().in("_id", authorSequenceIdsQuery).and().notIn("_id", otherAuthorsSequenceIdsQuery);
        deleteSequences.delete();

        // Must follow the sequence delete: once these rows are gone, the first subquery finds no
        // ids and orphaned sequences would stay.
        DeleteBuilder deleteAuthorSequencesRelation = authorToSequenceDao.deleteBuilder();
        deleteAuthorSequencesRelation.where().eq("author_id", authorId);
        deleteAuthorSequencesRelation.delete();

        for (Iterator i = sequences.iterator(); i.hasNext();) {
            Sequence sequence = (Sequence)i.next();
            // With an empty list the author is left with no sequences.
            sequenceDao.createOrUpdate(sequence);
            // The new link uses the author object rather than authorId.
            authorToSequenceDao.createIfNotExists(new AuthorToSequence(author, sequence));
        }
        return Unit.INSTANCE;
    }
}
