/*
 * Holds a book prepared for the player with its ownership type, total duration, chapter list and
 * last saved position, and answers the draft, fragment and subscription checks from the book flag
 * and the ownership type.
 */
package ru.calvovel.android.player.shared.domain.models

import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.readreport.model.ReadReportOwnerShipType

data class BookPlayerX(
    val book: DetailedBookDomain,
    val readReportOwnerShipType: ReadReportOwnerShipType,
    val totalDurationInSec: Long,
    val chapters: List<PlayerChapter>,
    val lastSavedPosition: ContentPosition,
) {

    fun isDraft(): Boolean {
        return book.isDraft
    }

    fun isFragment(): Boolean {
        return readReportOwnerShipType == ReadReportOwnerShipType.IS_FRAGMENT
    }


    fun isSubscr(): Boolean {
        return readReportOwnerShipType == ReadReportOwnerShipType.IS_SUBSCR
    }
}
