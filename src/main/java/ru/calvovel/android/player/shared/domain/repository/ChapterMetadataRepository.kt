/*
 * Reads stored chapter metadata for a book, and fetches metadata for one media item and saves it
 * under the given book id.
 */
package ru.calvovel.android.player.shared.domain.repository

import androidx.media3.common.MediaItem
import ru.calvovel.android.core.db.room.book.metadata.ChapterMetadataEntity

interface ChapterMetadataRepository {
    suspend fun getMetadataFromDB(
        bookId: Long
    ): List<ChapterMetadataEntity>

    suspend fun fetchAndSaveMetadata(
        mediaItem: MediaItem,
        bookId: Long
    ): ChapterMetadataEntity?
}
