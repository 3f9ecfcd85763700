/*
 * Builds the Cover model from a book's cover URL and size, plus the blur and downloaded flags the
 * caller has already decided.
 */
package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo
import ru.calvovel.android.tiles.viewholder.model.Cover

class CoverMapper {

    fun map(
        info: BookInfoDomain,
        blurCover: Boolean,
        isDownloadedBook: Boolean
    ): Cover {
        // The series number is set only for sequence books and is converted with toInt(). Podcasts
        // get the triple layout.
        return Cover(
            url = info.coverUrl,
            width = info.coverWidth,
            height = info.coverHeight,
            seriesNumber = (info as? SequenceBookInfo)?.numberInSequence?.toInt(),
            useTripleLayout = info.isPodcast,
            blurCover = blurCover,
            isDownloadedBook = isDownloadedBook
        )
    }
}
