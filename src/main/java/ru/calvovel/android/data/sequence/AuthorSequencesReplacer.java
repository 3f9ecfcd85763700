/*
 * Replaces the set of sequences linked to one author. It deletes sequences that only this author
 * links to, drops all of the author's link rows, then writes the given sequences and fresh links.
 * authorId drives the deletes, while author is used to build the new link rows. call returns
 * Unit.INSTANCE, and any SQLException from a step propagates out.
 */
package ru.calvovel.android.data.sequence;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import ru.calvovel.android.core.models.Author;
import ru.calvovel.android.core.models.AuthorToSequence;
import ru.calvovel.android.core.models.Sequence;

public final class AuthorSequencesReplacer implements Callable {
    public final Dao authorToSequenceDao;
    public final String authorId;
    public final Dao sequenceDao;
    public final List sequences;
    public final Author author;

    public AuthorSequencesReplacer(Dao dao, String str, Dao dao2, List list, Author author) {
        this.authorToSequenceDao = dao;
        this.authorId = str;
        this.sequenceDao = dao2;
        this.sequences = list;
        this.author = author;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws SQLException {
        Dao dao = this.authorToSequenceDao;
        // Subquery of sequence IDs linked to this author. A sequence that is also linked to other
        // authors is kept.
        QueryBuilder selectColumns = dao.queryBuilder().selectColumns("sequence_id");
        selectColumns.where().eq("author_id", this.authorId);
        QueryBuilder otherAuthorsColumns = dao.queryBuilder().selectColumns("sequence_id");
        otherAuthorsColumns.where().ne("author_id", this.authorId);
        Dao dao2 = this.sequenceDao;
        DeleteBuilder deleteBuilder = dao2.deleteBuilder();
        deleteBuilder.where().in("_id", selectColumns).and().notIn("_id", otherAuthorsColumns);
        deleteBuilder.delete();
        // Runs after the sequence delete because that delete's subqueries read these link rows. In
        // the reverse order, the author's sequences would no longer match the in clause and would
        // stay in the table.
        DeleteBuilder deleteBuilder2 = dao.deleteBuilder();
        deleteBuilder2.where().eq("author_id", this.authorId);
        deleteBuilder2.delete();
        // Example: the author links to S1 and S2, S2 is also linked to another author, and the new
        // list is [S2, S3]. S1 is deleted, S2 is kept and updated, S3 is created, and links to S2
        // and S3 are written. An empty list leaves the author with no links.
        for (Sequence sequence : (List<Sequence>) this.sequences) {
            dao2.createOrUpdate(sequence);
            dao.createIfNotExists(new AuthorToSequence(this.author, sequence));
        }
        return Unit.INSTANCE;
    }
}
