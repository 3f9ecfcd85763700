/*
 * Fetches a chapter's audio metadata from the data source and stores it as a row keyed by book id
 * and media id. It also reads back all stored rows for a book. Only the read switches to the IO
 * dispatcher explicitly; the fetch and insert run on the caller's context.
 */
package ru.calvovel.android.player.shared.data

import androidx.media3.common.MediaItem
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.db.room.book.metadata.ChapterMetadataDao
import ru.calvovel.android.core.db.room.book.metadata.ChapterMetadataEntity
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.data.datasource.MetadataDataSource
import ru.calvovel.android.player.shared.domain.repository.ChapterMetadataRepository

class ChapterMetadataRepositoryImpl(
    private val chapterMetadataDao: ChapterMetadataDao,
    private val metadataDataSource: MetadataDataSource,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : ChapterMetadataRepository {
    override suspend fun fetchAndSaveMetadata(
        mediaItem: MediaItem,
        bookId: Long
    ): ChapterMetadataEntity? {
        // Returns null and writes nothing when the data source yields no metadata; otherwise it
        // returns the entity that was just inserted. mediaId must parse as a Long, or toLong
        // throws NumberFormatException.
        return metadataDataSource.fetchAudioMetadata(mediaItem, bookId)?.let { metadata ->
            ChapterMetadataEntity(
                bookId,
                mediaItem.mediaId.toLong(),
                metadata.title,
            ).apply {
                chapterMetadataDao.insert(this)
            }
        }
    }

    override suspend fun getMetadataFromDB(bookId: Long): List<ChapterMetadataEntity> =
        withContext(coroutineDispatcherProvider.io()) {
            chapterMetadataDao.getByBookId(bookId)
        }
}
