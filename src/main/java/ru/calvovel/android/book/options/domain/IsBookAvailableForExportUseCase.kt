/*
 * Allows export only for the user's own books that are not preordered, have no DRM per classifier,
 * and are not webtoons.
 */
package ru.calvovel.android.book.options.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

@AllOpen
class IsBookAvailableForExportUseCase {
    operator fun invoke(bookInfo: BookInfoDomain): Boolean {
        return bookInfo.isMine &&
                !bookInfo.isPreordered &&
                !bookInfo.classifier.hasDrm() &&
                !bookInfo.isAnyWebtoon
    }
}
