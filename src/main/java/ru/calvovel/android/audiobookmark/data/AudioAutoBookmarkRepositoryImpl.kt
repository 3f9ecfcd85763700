/*
 * Stores audio auto-bookmarks through a local DAO, fetches the latest one from a network data
 * source, and converts between stored entities and domain models. Reads and the local save switch
 * to the IO dispatcher with withContext, while the sync-flag, version and sync calls run on the
 * caller's context. Creating the repository starts a background coroutine that fires every five
 * minutes.
 */
package ru.calvovel.android.audiobookmark.data

import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.calvovel.android.audiobookmark.data.datasource.BookmarkNetworkDataSource
import ru.calvovel.android.audiobookmark.domain.repository.AudioAutoBookmarkRepository
import ru.calvovel.android.commons.extensions.tickerFlow
import ru.calvovel.android.core.db.room.bookmark.audio.AudioAutoBookmarkDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.core.models.bookmark.audio.AudioAutoBookmarkEntity
import ru.calvovel.android.logger.Logger

class AudioAutoBookmarkRepositoryImpl(
    internal val audioAutoBookmarkDao: AudioAutoBookmarkDao,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val bookmarkNetworkDataSource: BookmarkNetworkDataSource,
    internal val logger: Logger
) : AudioAutoBookmarkRepository {

    /**
     * Copies every entity field one to one; the domain deviceName has no counterpart here, so it
     * is not stored.
     */
    internal fun AudioAutoBookmarkDomain.toDataModel(): AudioAutoBookmarkEntity {
        return AudioAutoBookmarkEntity(
            artId = artId,
            id = id,
            createdAt = createdAt,
            chapterIndex = chapterIndex,
            percent = percent,
            positionInSeconds = positionInSeconds,
            synchronizedWithServer = synchronizedWithServer,
            markToDelete = markToDelete,
            version = version,
        )
    }

    /**
     * deviceName is always null on the way back, so a bookmark read from the DAO never carries a
     * device name.
     */
    internal fun AudioAutoBookmarkEntity.toDomainModel() = AudioAutoBookmarkDomain(
        id = id,
        createdAt = createdAt,
        chapterIndex = chapterIndex,
        artId = artId,
        percent = percent,
        positionInSeconds = positionInSeconds,
        synchronizedWithServer = synchronizedWithServer,
        markToDelete = markToDelete,
        version = version,
        deviceName = null,
    )

    /**
     * Scope on the IO dispatcher, created per repository instance and used in this class only by
     * the timer started in init.
     */
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.io())

    init {
        // Periodically pushes bookmarks that are not yet synchronized with the server
        scope.launch {
            // Runs the closure on every five-minute tick; launchIn(this) keeps the collection
            // inside the launched coroutine, so it lasts as long as that scope.
            tickerFlow(5.minutes).onEach(
                AudioAutoBookmarkRepositoryImplClosure1x1(this@AudioAutoBookmarkRepositoryImpl)
            ).launchIn(this)
        }
    }

    override fun getFlowOfLocalMapPositions(): Flow<Map<Long, Long>> =
        audioAutoBookmarkDao.getFlowOfLocalMapPositions()

    override suspend fun getLastAutoBookmarkLocal(artId: Long): AudioAutoBookmarkDomain? =
        withContext(coroutineDispatcherProvider.io()) {
            // Returns null when the DAO has no bookmark for this art.
            audioAutoBookmarkDao.getLastAutoBookmarkForArt(artId)?.toDomainModel()
        }


    override suspend fun getNotSyncBookmarks(artId: Long): List<AudioAutoBookmarkDomain> =
        withContext(coroutineDispatcherProvider.io()) {
            audioAutoBookmarkDao.getNotSyncBookmarks(artId).map { it.toDomainModel() }
        }

    override suspend fun getLastAutoBookmarkNetwork(artId: Long): AudioAutoBookmarkDomain? =
        withContext(coroutineDispatcherProvider.io()) {
            bookmarkNetworkDataSource.requestAutoBookmark(artId)
        }

    override suspend fun getLastAutoBookmarksMapLocal(artIds: List<Long>): Map<Long, AudioAutoBookmarkDomain> =
        withContext(coroutineDispatcherProvider.io()) {
            val bookmarkList = audioAutoBookmarkDao.getLastAutoBookmarksForArtList(artIds)
            // associateBy keeps the last entry per artId, so if the DAO returns two bookmarks for
            // art 7, the later one in the list wins.
            bookmarkList.map { it.toDomainModel() }.associateBy { it.artId }
        }

    override suspend fun saveBookmarkLocal(bookmarkDomain: AudioAutoBookmarkDomain) {
        withContext(coroutineDispatcherProvider.io()) {
            val localBookmark = audioAutoBookmarkDao.getLastAutoBookmarkForArt(bookmarkDomain.artId)
            val dataModel = bookmarkDomain.toDataModel()
            // Skips the write when the newest stored bookmark for the same art holds equal data,
            // so repeated saves of an unchanged position cause no insert.
            if (localBookmark != null && dataModel.isDataEqual(localBookmark)) {
                return@withContext
            }
            audioAutoBookmarkDao.insert(dataModel)
        }
    }

    /**
     * Unlike the reads above, this method and the next two do not switch dispatchers and run
     * wherever the caller is.
     */
    override suspend fun setSyncWithServer(artId: Long) {
        return audioAutoBookmarkDao.setSyncWithServer(artId)
    }

    override suspend fun syncBookmarks(artId: Long) {
        bookmarkNetworkDataSource.syncAudioPosition(artId)
    }

    override suspend fun updateVersionForBook(version: Long?, artId: Long) {
        audioAutoBookmarkDao.setVersionForBook(version, artId)
    }
}
