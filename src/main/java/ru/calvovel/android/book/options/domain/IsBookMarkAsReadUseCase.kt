/*
 * A book counts as read only when completeStatusWithSyncState is exactly 1; any other value means
 * unread.
 */
package ru.calvovel.android.book.options.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

@AllOpen
class IsBookMarkAsReadUseCase {
    operator fun invoke(bookInfo: BookInfoDomain): Boolean = bookInfo.completeStatusWithSyncState == 1
}
