/*
 * Supplies an author's sequences by reading the local database first and falling back to the
 * catalog network client. The network path turns the client's callback handlers into a suspending
 * call through a CompletableDeferred. It then trims each sequence to its available top arts and
 * caches the result in one batch before returning it. Database work runs on Dispatchers.IO. SQL
 * failures are only logged, so a failed read leads to a network refresh and a failed write still
 * returns the fetched data.
 */
package ru.calvovel.android.models.sequence

import app.shared.models.sequence.callbacks.CacheSequencesBatchTask
import app.shared.models.sequence.callbacks.SequencesErrorHandler
import app.shared.models.sequence.callbacks.SequencesSuccessHandler

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.network.catalit.LTCatalitClient

import timber.log.Timber

import java.sql.SQLException

internal object SequenceRepository {
    private val databaseHelper = DatabaseHelper.getInstance()

    suspend fun getRefreshedSequencesForAuthor(authorId: String): AuthorSequencesData {
        // Both handlers receive this deferred, and the await below suspends until it is completed
        // with a result.
        val deferredResult = CompletableDeferred<AuthorSequencesData>()
        val onSuccess = SequencesSuccessHandler(deferredResult)
        val onError = SequencesErrorHandler(deferredResult)
        LTCatalitClient.getInstance().requestAuthorSequences(authorId, 10, onSuccess, onError)

        val result = deferredResult.await()
        if (result is Sequences) {
            val sequences = result.sequences
            // Keep only available top arts and drop sequences left without any
            val filteredSequence = sequences.map { item ->
                item.topArts = item.topArts?.filter { topArt -> topArt.isAvailable } ?: listOf()
                // topArts is replaced in place: [available, unavailable] shrinks to [available],
                // while a null or all-unavailable list becomes empty and that sequence is then
                // dropped by the filter.
                item
            }.filter { sequence ->
                sequence.topArts?.any { topArt -> topArt.isAvailable } ?: false
            }
            try {
                withContext(Dispatchers.IO) {
                    val filteredSequenceDao = databaseHelper.sequencesDao
                    val authorToSequencesDao = databaseHelper.authorToSequencesDao
                    val sequencesTopArtDao = databaseHelper.sequencesTopArtDao
                    // With no matching author row this throws, and the catch below logs it.
                    // Nothing is cached, but the filtered list is still returned.
                    val author = databaseHelper.authorDao.queryBuilder().where()
                        .eq("catalit_id", authorId)
                        .queryForFirst() ?: throw SQLException("There is no such author in db")

                    filteredSequenceDao.callBatchTasks(
                        CacheSequencesBatchTask(
                            authorToSequencesDao,
                            authorId,
                            filteredSequenceDao,
                            filteredSequence,
                            sequencesTopArtDao,
                            author
                        )
                    )
                }
            } catch (sqlException: SQLException) {
                Timber.e("Can't save author sequences from database")
            }
            return Sequences(filteredSequence)
        }
        return result
    }

    suspend fun getSequencesForAuthor(authorId: String): AuthorSequencesData {
        val sequences = try {
            withContext(Dispatchers.IO) {
                val authorDao = databaseHelper.authorDao
                val authorToSequencesDao = databaseHelper.authorToSequencesDao
                val authorQueryBuilder = authorDao.queryBuilder()
                authorQueryBuilder.where()
                    .eq("catalit_id", authorId)
                val authorToSequenceQueryBuilder = authorToSequencesDao.queryBuilder()
                authorToSequenceQueryBuilder.join(
                    "author_id",
                    "catalit_id",
                    authorQueryBuilder
                )
                // The joins chain the author matched by catalit_id through its link rows to
                // sequences, and distinct stops a sequence linked more than once from repeating.
                val sequenceQueryBuilder = databaseHelper.sequencesDao.queryBuilder().distinct()
                sequenceQueryBuilder.join(
                    "_id",
                    "sequence_id",
                    authorToSequenceQueryBuilder
                )
                sequenceQueryBuilder.query()
            }
        } catch (sqlException: SQLException) {
            Timber.e("Can't get author sequences from database")
            null
        }

        // A failed read (null) and an author with nothing cached (empty list) both fall through to
        // a network fetch.
        if (sequences.isNullOrEmpty()) {
            return getRefreshedSequencesForAuthor(authorId)
        } else {
            return Sequences(sequences)
        }
    }
}
