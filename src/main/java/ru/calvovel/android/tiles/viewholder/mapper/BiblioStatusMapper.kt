/*
 * Turns a book's library loan state into a display status. A rejected verdict is checked first.
 * After that, the availability string picks issued, requested, returned or declined text, and any
 * other value gives null.
 */
package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.pricemapper.extensions.toCatalitDate
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.tiles.viewholder.formatter.BiblioStatusFormatter
import ru.calvovel.android.tiles.viewholder.model.BiblioStatus

class BiblioStatusMapper(
    resourceProvider: ResourceProvider
) {
    private val biblioStatusFormatter = BiblioStatusFormatter(resourceProvider)

    fun map(info: BookInfoDomain): BiblioStatus? {
        // Stays null when the book has no approval date, and otherwise holds epoch milliseconds
        // for the formatter.
        val libraryApprovedDate = info.libraryApproved?.toCatalitDate()?.time
        val validTill = biblioStatusFormatter.getDateInMills(info.validTill)
        when {
            // This check runs before availability, so a rejected verdict shows as declined even
            // when availability is, for example, "received".
            isRejected(info) -> return biblioStatusFormatter.formatDeclined()
        }

        return when (info.libraryAvailability) {
            "direct_loan", "received" -> {
                biblioStatusFormatter.formatIssued(validTill)
            }
            "requested" -> {
                biblioStatusFormatter.formatRequested(libraryApprovedDate)
            }
            "returned" -> {
                biblioStatusFormatter.formatReturned(libraryApprovedDate)
            }
            "rejected", "canceled" -> {
                biblioStatusFormatter.formatDeclined()
            }
            else -> {
                null
            }
        }
    }

    private fun isRejected(info: BookInfoDomain) = "rejected" == info.libraryVerdict
}
