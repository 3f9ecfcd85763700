/*
 * Reads the cached sequences of one author by chaining joins: authors filtered by catalit_id, then
 * the author-to-sequence link rows, then the sequences.
 */
package ru.calvovel.android.data.sequence

import ru.calvovel.android.core.models.Sequence

private fun SequenceRepositoryImpl.getFromCache(authorId: String): List<Sequence> {
    val authorQueryBuilder = databaseHelper.authorDao.queryBuilder().apply {
        where().eq("catalit_id", authorId)
    }

    val authorToSequenceQueryBuilder = databaseHelper.authorToSequencesDao.queryBuilder().apply {
        join("author_id", "catalit_id", authorQueryBuilder)
    }

    // The distinct() call keeps a sequence that has several matching link rows from appearing more
    // than once.
    return databaseHelper.sequencesDao.queryBuilder().distinct()
            .join("_id", "sequence_id", authorToSequenceQueryBuilder).query()
}
