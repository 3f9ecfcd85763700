/*
 * Serves a book's draft chapters from a remote source and a local cache, chosen per call by a
 * RequestDataStrategy. getDraftChapters runs on the IO dispatcher and saves each successful
 * network result locally before mapping it to domain models. getDraftChaptersFlow streams only the
 * local source.
 */
package ru.calvovel.android.bookinfo.data.draftchapters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.draftchapters.DraftChaptersRepository
import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class DraftChaptersRepositoryImpl(
    private val remoteDataSource: DraftChaptersRemoteDataSource,
    private val localDataSource: DraftChaptersLocalDataSource,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : DraftChaptersRepository {
    /**
     * Each branch yields a nullable list, and every failed read ends as null. The orEmpty at the
     * end turns that null into an empty list, so callers cannot tell a failure from a book with no
     * drafts.
     */
    override suspend fun getDraftChapters(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy
    ): List<DraftChapterDomain> = withContext(dispatcherProvider.io()) {
        when (requestDataStrategy) {
            // rightOrNull drops a Left from the cache, so a cache miss gives an empty list rather
            // than falling back to a network call.
            RequestDataStrategy.FORCE_CACHE -> localDataSource.getDraftChapters(bookId).rightOrNull()
                ?.map { it.toChapterDomain() }

            RequestDataStrategy.FORCE_NETWORK -> {
                // Returning null from the whole withContext block skips the save, so a failed
                // fetch leaves the cache untouched.
                val remoteChapters = remoteDataSource.getDraftChapters(bookId).rightOrNull()
                    ?: return@withContext null
                localDataSource.saveDraftChapter(bookId, remoteChapters.map { it.toChapterEntity(bookId) })
                remoteChapters.map { it.toChapterDomain() }
            }

            RequestDataStrategy.CACHE_OR_NETWORK -> {
                when (val localChapters = localDataSource.getDraftChapters(bookId)) {
                    // No cached chapters: load them from the network and cache them
                    is Either.Left -> {
                        val remoteChapters = remoteDataSource.getDraftChapters(bookId).rightOrNull()
                            ?: return@withContext null
                        localDataSource.saveDraftChapter(bookId, remoteChapters.map { it.toChapterEntity(bookId) })
                        remoteChapters.map { it.toChapterDomain() }
                    }

                    is Either.Right -> localChapters.value.map { it.toChapterDomain() }
                }
            }
        }
    }.orEmpty()

    /**
     * flowOn moves the local query and the mapping onto the IO dispatcher, while collection stays
     * in the caller's context.
     */
    override fun getDraftChaptersFlow(bookId: Long): Flow<List<DraftChapterDomain>> {
        return localDataSource.getDraftChaptersFlow(bookId)
            .map { it.map { entity -> entity.toChapterDomain() } }
            .flowOn(dispatcherProvider.io())
    }
}
