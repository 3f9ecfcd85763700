/*
 * Stores audio bookmarks through a Room DAO and exposes them as domain models, converting with the
 * two mappers at the bottom. Every suspending read or write runs on the IO dispatcher through
 * withContext, while the flow query returns the DAO flow mapped on each emission. Construction
 * starts a long-running collection of unsynchronized bookmarks that hands them to
 * BookmarkSyncCollector, which calls back into syncBookmarks and so reaches the network data
 * source.
 */
package ru.calvovel.android.audiobookmark.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.calvovel.android.audiobookmark.data.datasource.BookmarkNetworkDataSource
import ru.calvovel.android.audiobookmark.domain.models.AudioBookmarkDomain
import ru.calvovel.android.audiobookmark.domain.repository.AudioBookmarkRepository
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.db.room.bookmark.audio.AudioBookmarkDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.bookmark.audio.AudioBookmarkEntity
import ru.calvovel.android.core.utils.extensions.requiredFirst

class AudioBookmarkRepositoryImpl(
    private val bookmarkDao: AudioBookmarkDao,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val networkDataSource: BookmarkNetworkDataSource,
    private val timeProvider: CurrentTimeProvider
) : AudioBookmarkRepository {

    /**
     * Scope owned by the repository on the IO dispatcher; it hosts only the sync collection
     * started in init.
     */
    private val scope = CoroutineScope(dispatcherProvider.io())

    init {
        // Syncs every art that still has bookmarks not synchronized with the server
        scope.launch {
            // The collection lasts as long as the DAO flow keeps emitting, and each emission
            // re-sends the art of every listed bookmark, so an art with three pending bookmarks is
            // synced three times.
            bookmarkDao.getNotSyncBookmarks().collect(BookmarkSyncCollector(this@AudioBookmarkRepositoryImpl))
        }
    }

    override suspend fun saveBookmarkLocal(bookmarkDomain: AudioBookmarkDomain): Boolean {
        return withContext(dispatcherProvider.io()) {
            // A bookmark counts as a duplicate when another exists with the same art, chapter and
            // second, whatever its id or title; for example, if art 5, chapter 2 at 120 s is
            // already stored, this is false and nothing is inserted.
            val isCreated =
                bookmarkDao.getBookmarkByArtSecondsAndChapter(
                    bookmarkDomain.artId,
                    bookmarkDomain.chapterIndex,
                    bookmarkDomain.positionInSeconds
                ).isEmpty()
            if (isCreated) {
                bookmarkDao.insert(bookmarkDomain.toDataModel())
                true
            } else {
                false
            }
        }
    }

    override suspend fun saveBookmarkLocal(bookmarkDomain: List<AudioBookmarkDomain>) {
        // Returning early keeps requiredFirst from being called on an empty list.
        if (bookmarkDomain.isEmpty()) {
            return
        }
        withContext(dispatcherProvider.io()) {
            bookmarkDao.insertList(bookmarkDomain.map { it.toDataModel() })
            // This runs after the insert and clears marked rows only for the first item's art, so
            // the list is expected to hold bookmarks of a single art.
            bookmarkDao.deleteAllMarkedAsReadyToDelete(bookmarkDomain.requiredFirst().artId)
        }
    }

    override fun syncBookmarks(artId: Long) {
        networkDataSource.syncAudioBookmark(artId)
    }

    override suspend fun renameBookmark(bookmarkId: String, title: String) {
        withContext(dispatcherProvider.io()) {
            bookmarkDao.renameBookmark(bookmarkId, title, timeProvider.getCurrentTime())
        }
    }

    override suspend fun getBookmarks(artId: Long): List<AudioBookmarkDomain> {
        return withContext(dispatcherProvider.io()) {
            bookmarkDao.getBookmarkListForArt(artId).map { it.toDomainModel() }
        }
    }

    override suspend fun markAsDeleted(audioBookmarkDomain: AudioBookmarkDomain) {
        withContext(dispatcherProvider.io()) {
            // The bookmark is found by art, chapter and position rather than by id, which matches
            // the duplicate rule in saveBookmarkLocal.
            bookmarkDao.markAsDeleted(
                audioBookmarkDomain.artId,
                audioBookmarkDomain.chapterIndex,
                audioBookmarkDomain.positionInSeconds
            )
        }
    }

    /**
     * A null chapterId selects every chapter of the art, and the conversion is applied to each
     * list the flow emits.
     */
    override suspend fun getFlowBookmarks(artId: Long, chapterId: Int?): Flow<List<AudioBookmarkDomain>> {
        val flowAudioBookmarks =
            if (chapterId == null) {
                bookmarkDao.flowAllBookmarkListForArt(artId)
            } else {
                bookmarkDao.flowBookmarkByArtAndChapter(artId, chapterId)
            }
        return flowAudioBookmarks.map { bookmarks -> bookmarks.map { it.toDomainModel() } }
    }

    override suspend fun getNotSyncBookmarks(artId: Long): List<AudioBookmarkDomain> {
        return withContext(dispatcherProvider.io()) {
            bookmarkDao.getNotSyncBookmarksForArt(artId).map { it.toDomainModel() }
        }
    }

    private fun AudioBookmarkDomain.toDataModel(): AudioBookmarkEntity {
        return AudioBookmarkEntity(
            id = this.id,
            createdAt = this.createdAt,
            chapterIndex = this.chapterIndex,
            artId = this.artId,
            percent = this.percent,
            positionInSeconds = this.positionInSeconds,
            title = this.title,
            synchronizedWithServer = this.synchronizedWithServer,
            markToDelete = this.markToDelete
        )
    }

    /**
     * This is the field-for-field inverse of toDataModel, so a new field must be added to both
     * mappers or it is lost on the round trip.
     */
    internal fun AudioBookmarkEntity.toDomainModel(): AudioBookmarkDomain {
        return AudioBookmarkDomain(
            chapterIndex = this.chapterIndex,
            artId = this.artId,
            percent = this.percent,
            positionInSeconds = this.positionInSeconds,
            title = this.title,
            id = this.id,
            createdAt = this.createdAt,
            synchronizedWithServer = this.synchronizedWithServer,
            markToDelete = this.markToDelete
        )
    }
}
