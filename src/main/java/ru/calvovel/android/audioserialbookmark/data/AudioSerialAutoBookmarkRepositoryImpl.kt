/*
 * Mediates audio serial auto-bookmarks between a local DAO and a network data source, converting
 * between data and domain models with mappers. Most reads and writes switch to the IO dispatcher
 * with withContext. A scope built on that dispatcher at construction runs a five-minute ticker
 * whose handler is given this repository. Local saves skip the insert when the stored last
 * bookmark already holds equal data.
 */
package ru.calvovel.android.audioserialbookmark.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.calvovel.android.audioserialbookmark.data.datasource.SerialAutoBookmarkNetworkDataSource
import ru.calvovel.android.audioserialbookmark.data.mapper.toDataModel
import ru.calvovel.android.audioserialbookmark.data.mapper.toDomainModel
import ru.calvovel.android.audioserialbookmark.domain.models.AudioSerialAutoBookmarkDomain
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialAutoBookmarkRepository
import ru.calvovel.android.commons.extensions.tickerFlow
import ru.calvovel.android.core.db.room.bookmark.audio.AudioSerialAutoBookmarkDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import kotlin.time.Duration.Companion.minutes

class AudioSerialAutoBookmarkRepositoryImpl(
    audioSerialAutoBookmarkDao: AudioSerialAutoBookmarkDao,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    serialAutoBookmarkNetworkDataSource: SerialAutoBookmarkNetworkDataSource,
    internal val logger: Logger,
) : AudioSerialAutoBookmarkRepository {

    /**
     * Internal rather than private, so other code in the module can reach the DAO through the
     * repository.
     */
    internal val dao: AudioSerialAutoBookmarkDao = audioSerialAutoBookmarkDao
    internal val dispatcherProvider: CoroutineDispatcherProvider = coroutineDispatcherProvider
    private val networkDataSource: SerialAutoBookmarkNetworkDataSource = serialAutoBookmarkNetworkDataSource

    /**
     * The ticker and its handler run on the IO dispatcher unless they switch context themselves.
     */
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.io())

    init {
        // Periodically push not yet synced bookmarks to the server
        scope.launch {
            // launchIn(this) collects the ticker as a child of the outer launch, so it keeps
            // running for as long as scope is active.
            tickerFlow(5.minutes)
                .onEach(AudioSerialAutoBookmarkRepositoryImplClosure1x1(this@AudioSerialAutoBookmarkRepositoryImpl))
                .launchIn(this)
        }
    }

    override suspend fun clearAllLocalBookmarks() = withContext(dispatcherProvider.io()) {
        dao.clearTable()
    }

    override fun getFlowOfLocalMapPositions(): Flow<Map<Long, Long?>> {
        return dao.getFlowOfLocalMapPositions()
    }

    override suspend fun getLastAutoBookmarkLocal(artId: Long): AudioSerialAutoBookmarkDomain? {
        return withContext(dispatcherProvider.io()) {
            dao.getLastAutoBookmarkForArt(artId)?.toDomainModel()
        }
    }

    override suspend fun getLastAutoBookmarkNetwork(artId: Long): AudioSerialAutoBookmarkDomain? =
        withContext(dispatcherProvider.io()) {
            networkDataSource.requestAutoBookmark(artId)
        }

    override suspend fun getLastAutoBookmarksMapLocal(artIds: List<Long>): Map<Long, AudioSerialAutoBookmarkDomain> {
        // An empty id list returns at once, with no dispatcher switch and no DAO query.
        if (artIds.isEmpty()) {
            return emptyMap()
        } else {
            return withContext(dispatcherProvider.io()) {
                // associateBy keeps the last entry for each artId, so if two rows for art 7 come
                // back, the later one wins.
                dao.getLastAutoBookmarksForArtList(artIds).map { it.toDomainModel() }.associateBy { it.artId }
            }
        }
    }

    override suspend fun saveBookmarkLocal(bookmarkDomain: AudioSerialAutoBookmarkDomain) {
        withContext(dispatcherProvider.io()) {
            val artId = bookmarkDomain.artId
            val dbBookmark = dao.getLastAutoBookmarkForArt(artId)
            val newBookmark = bookmarkDomain.toDataModel()
            // Insert only when nothing is stored for this art or isDataEqual reports a difference,
            // so saving the same bookmark twice writes only once.
            if ((dbBookmark == null || !newBookmark.isDataEqual(dbBookmark))) {
                dao.insert(newBookmark)
            }
        }
    }

    /**
     * This and the next two methods do not switch dispatcher and run in the caller's context.
     */
    override suspend fun setSyncWithServer(artId: Long) {
        dao.setSyncWithServer(artId)
    }

    override suspend fun syncBookmarks(artId: Long) {
        networkDataSource.syncAudioPosition(artId)
    }

    override suspend fun updateVersionForBook(version: Long?, artId: Long) {
        dao.setVersionForBook(version, artId)
    }
}
