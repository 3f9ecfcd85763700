/*
 * Models book-level download events beyond progress and failures; each one carries the bookId of
 * its book.
 */
package ru.calvovel.android.playerx.downloader.domain.models

import ru.calvovel.android.core.db.room.book.metadata.ChapterMetadataEntity

sealed class OtherBookEvent(open val bookId: Long) {
    data class ChapterFileRelinked(
        override val bookId: Long,
        val oldFileId: Long,
        val newFileId: Long,
    ) : OtherBookEvent(bookId)

    /**
     * Takes bookId from the metadata entity, so the two always agree.
     */
    data class ChapterMetadataRetrieved(
        val chapterMetadata: ChapterMetadataEntity,
    ) : OtherBookEvent(chapterMetadata.bookId)

    data class RemovedFragment(override val bookId: Long) : OtherBookEvent(bookId)
}
