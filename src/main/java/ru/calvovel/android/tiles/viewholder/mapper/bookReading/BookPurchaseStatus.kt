/*
 * Purchase and subscription checks consulted by the tile mappers before they show download or
 * listening progress.
 */
package ru.calvovel.android.tiles.viewholder.mapper.bookReading

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

interface BookPurchaseStatus {
    fun isBookAvailableBySubscription(info: BookInfoDomain): Boolean
    fun isPurchaseInProgress(bookHubId: Long): Boolean
}
