/*
 * Keeps audio serial bookmarks in a local Room DAO, maps them between entity and domain models,
 * and hands network syncing to a separate data source. Reads go through the DAO and are converted
 * on the io dispatcher, either once or as a Flow that re-maps each emitted list. Saves and renames
 * write locally, while deletion only marks rows; marked rows are purged when a batch for that art
 * is saved. A background collection started at construction watches unsynced bookmarks and asks
 * the network source to sync each one's art.
 */
package ru.calvovel.android.audioserialbookmark.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ru.calvovel.android.audioserialbookmark.data.datasource.SerialBookmarkNetworkDataSource
import ru.calvovel.android.audioserialbookmark.data.mapper.toDataModel
import ru.calvovel.android.audioserialbookmark.data.mapper.toDomainModel
import ru.calvovel.android.audioserialbookmark.domain.models.AudioSerialBookmarkDomain
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialBookmarkRepository
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.db.room.bookmark.audio.AudioSerialBookmarkDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.bookmark.audio.AudioSerialBookmarkEntity
import ru.calvovel.android.core.utils.extensions.requiredFirst

class AudioSerialBookmarkRepositoryImpl(
    private val audioSerialBookmarkDao: AudioSerialBookmarkDao,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val serialBookmarkNetworkDataSource: SerialBookmarkNetworkDataSource,
    private val currentTimeProvider: CurrentTimeProvider
    ) : AudioSerialBookmarkRepository {

    /**
     * Scope on the io dispatcher that lives as long as the repository and hosts the
     * unsynced-bookmark watcher.
     */
    private val scope =
        CoroutineScope(coroutineDispatcherProvider.io())

    init {
        // Starts as soon as the repository is built. Every list the DAO emits triggers one sync
        // call per bookmark, so an art with three unsynced bookmarks is requested three times per
        // emission.
        scope.launch {
            audioSerialBookmarkDao.getNotSyncBookmarks().collect { bookmarksForArt ->
                bookmarksForArt.forEach {
                    syncBookmarks(it.artId)
                }
            }
        }
    }

    override suspend fun getBookmarks(artId: Long): List<AudioSerialBookmarkDomain> {
        return toDomainModels(audioSerialBookmarkDao.getBookmarkListForArt(artId))
    }

    override fun getFlowBookmarks(artId: Long): Flow<List<AudioSerialBookmarkDomain>> {
        return audioSerialBookmarkDao.flowAllBookmarkListForArt(artId).map {
            it.map { bookmarkData ->
                bookmarkData.toDomainModel()
            }
        }.flowOn(coroutineDispatcherProvider.io())
    }

    override suspend fun getNotSyncBookmarks(artId: Long): List<AudioSerialBookmarkDomain> {
        return toDomainModels(audioSerialBookmarkDao.getNotSyncBookmarksForArt(artId))
    }

    override suspend fun markAsDeleted(audioSerialBookmarkDomain: AudioSerialBookmarkDomain) {
        // The bookmark is located by art, chapter and position, not by its id.
        return audioSerialBookmarkDao.markAsDeleted(
            audioSerialBookmarkDomain.artId,
            audioSerialBookmarkDomain.chapterId,
            audioSerialBookmarkDomain.positionInSeconds
        )
    }

    override suspend fun renameBookmark(
        bookmarkId: String,
        title: String,
    ) {
        // The current time is stored together with the new title.
        audioSerialBookmarkDao.renameBookmark(bookmarkId, title, currentTimeProvider.getCurrentTime())
    }

    override suspend fun saveBookmarkLocal(bookmarkDomain: List<AudioSerialBookmarkDomain>) {
        // An empty batch does nothing, which also keeps requiredFirst from being called on an
        // empty list.
        if (bookmarkDomain.isNotEmpty()) {
            withContext(coroutineDispatcherProvider.io()) {
                audioSerialBookmarkDao.insertList(bookmarkDomain.map { pervertedBookmark -> pervertedBookmark.toDataModel() })
                // Runs after the insert and removes rows marked for deletion, using only the first
                // bookmark's artId, so the batch is expected to belong to one art.
                audioSerialBookmarkDao.deleteAllMarkedAsReadyToDelete(bookmarkDomain.requiredFirst().artId)
            }
        }
    }

    override fun syncBookmarks(artId: Long) {
        // Not suspending; the call goes straight to the network data source.
        return serialBookmarkNetworkDataSource.syncSerialBookmarks(artId)
    }

    override suspend fun saveBookmarkLocal(bookmarkDomain: AudioSerialBookmarkDomain): Boolean {
        val data =
            audioSerialBookmarkDao.getBookmarkByArtSecondsAndChapter(
                bookmarkDomain.artId,
                bookmarkDomain.chapterId,
                bookmarkDomain.positionInSeconds
            )
        // Inserts only when no bookmark exists at the same art, chapter and second. For example,
        // saving art 7, chapter 2, 90 s twice inserts once and returns true, then false.
        if (data.isEmpty()) audioSerialBookmarkDao.insert(bookmarkDomain.toDataModel())
        return data.isEmpty()
    }

    // Maps loaded entities to domain models on the io dispatcher
    private suspend fun toDomainModels(list: List<AudioSerialBookmarkEntity>): List<AudioSerialBookmarkDomain> {
        return withContext(coroutineDispatcherProvider.io()) {
            list.map { it.toDomainModel() }
        }
    }
}
