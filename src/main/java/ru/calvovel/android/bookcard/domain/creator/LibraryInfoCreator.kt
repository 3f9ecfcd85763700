/*
 * Turns a book's library availability status into at most one library info row for the book card.
 * `create` compares `libraryAvailability` against fixed status strings. Each matching status adds
 * one `LibraryInfoItem` keyed by `hubId`. The "delayed", "instant" and "requested" statuses share
 * a highlighted text that `buildAvailabilityText` builds from the fund, busy and queue counts.
 * "received" shows the formatted `validTill` date, and "impossible" shows a fixed message. Any
 * other status, including null, yields an empty list.
 */
package ru.calvovel.android.bookcard.domain.creator

import android.text.SpannableStringBuilder
import java.text.DateFormat
import java.text.SimpleDateFormat
import ru.calvovel.android.bookcard.R.attr
import ru.calvovel.android.bookcard.ext.appendHighlighted
import ru.calvovel.android.bookcard.ext.insertNewLine
import ru.calvovel.android.bookcard.ext.insertWhiteSpace
import ru.calvovel.android.bookcard.presentation.ui.recycler.libraryinfo.LibraryInfoItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.extensions.toFoundationOrCatalitDate
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class LibraryInfoCreator(
    private val resourceProvider: ResourceProvider,
    private val localeHelper: LTLocaleHelper,
) {

    fun create(bookInfo: DetailedBookDomain): List<DelegateAdapterItem> {
        val libraryItems = mutableListOf<DelegateAdapterItem>()

        // The status strings do not overlap, so only one of these branches can add an item.
        if (bookInfo.libraryAvailability == "delayed" || bookInfo.libraryAvailability == "instant") {
            libraryItems.add(
                LibraryInfoItem(
                    bookInfo.hubId,
                    buildAvailabilityText(bookInfo),
                )
            )
        }

        if (bookInfo.libraryAvailability == "requested") {
            // "requested" reuses the same counts text as "delayed" and "instant" and also passes
            // `true` as the third argument.
            libraryItems.add(
                LibraryInfoItem(
                    bookInfo.hubId,
                    buildAvailabilityText(bookInfo),
                    true
                )
            )
        }

        if (bookInfo.libraryAvailability == "received") {
            // The pattern gives an unpadded day, the full month name and a four-digit year in the
            // current locale.
            val dateFormat: DateFormat = SimpleDateFormat(OUTPUT_DATE_FORMAT, LTLocaleHelper.getInstance().currentLocale)
            // If `validTill` cannot be converted to a date, `validDate` is null and the granted
            // message is filled with an empty string.
            val validDate = bookInfo.validTill.toFoundationOrCatalitDate(localeHelper.currentLocale)
                ?.let { dateFormat.format(it) }
            libraryItems.add(
                LibraryInfoItem(
                    bookInfo.hubId,
                    resourceProvider.getString(R.string.book_card_library_art_granted, validDate.orEmpty()),
                )
            )
        }

        if (bookInfo.libraryAvailability == "impossible") {
            libraryItems.add(
                LibraryInfoItem(
                    bookInfo.hubId,
                    resourceProvider.getString(R.string.profile_library_not_available)
                ),
            )
        }

        return libraryItems
    }

    /**
     * Builds two lines: the library total and the highlighted copy count, then the reserved label
     * and highlighted busy count, and after a line break the highlighted queue count followed by
     * the queue wording. For example, fund 5, busy 2 and queue 3 produce the plural for 5 copies,
     * the reserved text for 2, and the plurals for 3 readers in queue.
     */
    private fun buildAvailabilityText(domain: DetailedBookDomain): SpannableStringBuilder {
        // Missing counts are treated as zero, so the text is still built when the server omits
        // them.
        val libraryFund = domain.libraryFund ?: 0
        val libraryBusy = domain.libraryBusy ?: 0
        val libraryQueueCount = domain.libraryQueueSize ?: 0
        // The count is passed twice: once to choose the plural form and once as the format
        // argument.
        val libraryFundCountStr = resourceProvider.getPlurals(
            R.plurals.book_card_library_copies,
            libraryFund,
            libraryFund
        )
        val libraryBusyCountStr = resourceProvider.getString(
            R.string.book_card_library_copies_reserved_count, libraryBusy
        )
        val libraryQueueCountStr = resourceProvider.getPlurals(
            R.plurals.book_card_library_readers_is_queue_count,
            libraryQueueCount,
            libraryQueueCount
        )

        return SpannableStringBuilder().apply {
            append(resourceProvider.getString(R.string.book_card_in_library_total))
            insertWhiteSpace()
            appendHighlighted(libraryFundCountStr, resourceProvider.getAttributedColor(attr.libraryInfoHighlighted))
            insertWhiteSpace()
            append(resourceProvider.getString(R.string.book_card_library_copies_reserved))
            appendHighlighted(libraryBusyCountStr, resourceProvider.getAttributedColor(attr.libraryInfoHighlighted))
            insertNewLine()
            appendHighlighted(libraryQueueCountStr, resourceProvider.getAttributedColor(attr.libraryInfoHighlighted))
            insertWhiteSpace()
            // This plural gets the queue count only to choose its form, with no format argument.
            append(resourceProvider.getPlurals(R.plurals.book_card_library_readers_is_queue, libraryQueueCount))
        }
    }

    private companion object {
        const val OUTPUT_DATE_FORMAT = "d MMMM yyyy"
    }
}
