/*
 * Looks up the author row by its catalit_id, then hands the sequence list to an
 * AuthorSequencesReplacer that runs through ORMLite batch mode on the sequences DAO.
 */
package ru.calvovel.android.data.sequence

import com.j256.ormlite.dao.Dao
import java.sql.SQLException
import ru.calvovel.android.core.models.Sequence

private fun SequenceRepositoryImpl.cacheSequences(authorId: String, sequences: List<Sequence>) {
    val sequenceDao: Dao<Sequence, Long> = databaseHelper.sequencesDao
    val authorToSequencesDao = databaseHelper.authorToSequencesDao

    // A missing author aborts with an SQLException before any write is made.
    val author = databaseHelper.authorDao.queryBuilder().where().eq("catalit_id", authorId).queryForFirst()
            ?: throw SQLException("There is no such author in db")

    sequenceDao.callBatchTasks(
            AuthorSequencesReplacer(authorToSequencesDao, authorId, sequenceDao, sequences, author)
    )
}
