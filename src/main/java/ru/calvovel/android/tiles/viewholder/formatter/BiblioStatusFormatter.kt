/*
 * Turns library lending states into BiblioStatus values whose text comes from string resources.
 * Each dated status fills its format string with the formatted date, or with an empty string when
 * the date is null. Declined and requested statuses also expose their action phrase as a link.
 * getDateInMills turns a raw timestamp string into the millisecond value the dated methods accept.
 * The three date patterns are built once per instance and reused.
 */
package ru.calvovel.android.tiles.viewholder.formatter

import java.util.Locale
import ru.calvovel.android.core.format.ConcurrentSimpleDateFormat
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.viewholder.model.BiblioStatus

class BiblioStatusFormatter(
    private val resourcesProvider: ResourceProvider,
) {

    private val dateFormat = ConcurrentSimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    /**
     * Day plus full month name in the default locale, for example "05 March" in English.
     */
    private val requestedDateFormat = ConcurrentSimpleDateFormat("dd MMMM", Locale.getDefault())
    private val isoDateFormat =
        ConcurrentSimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    fun formatDeclined(): BiblioStatus {
        val title = resourcesProvider.getString(R.string.tiles_biblio_status_book_declined, emptyArray<Any>())
        val declinedWhy =
            resourcesProvider.getString(R.string.tiles_biblio_status_book_declined_why, emptyArray<Any>())
        // The link is the second line itself, so the link text always occurs inside the full text.
        return BiblioStatus.BookDeclined(
            text = "$title\n$declinedWhy",
            link = declinedWhy
        )
    }

    fun formatIssued(dateMillis: Long?): BiblioStatus =
        resourcesProvider.getString(
            R.string.tiles_biblio_status_book_issued,
            dateMillis?.let { dateFormat.format(it) } ?: ""
        ).let {
            BiblioStatus.BookIssued(text = it)
        }

    /**
     * The text is the date sentence followed by a space and the cancel phrase, which is also the
     * link.
     */
    fun formatRequested(dateMillis: Long?): BiblioStatus {
        val days =
            resourcesProvider.getString(
                R.string.tiles_biblio_status_book_requested,
                dateMillis?.let { requestedDateFormat.format(it) } ?: "")
        val cancel =
            resourcesProvider.getString(R.string.tiles_biblio_status_book_requested_cancel)
        return BiblioStatus.BookRequested(text = "$days $cancel", link = cancel)
    }

    fun formatReturned(dateMillis: Long?): BiblioStatus =
        resourcesProvider.getString(
            R.string.tiles_biblio_status_book_returned,
            dateMillis?.let { dateFormat.format(it) } ?: ""
        ).let {
            BiblioStatus.BookReturned(text = it)
        }

    /**
     * Gives -1 for a null input or a null parse result.
     */
    fun getDateInMills(rawDate: String?): Long = rawDate?.let {
        isoDateFormat.parse(it)?.time
    } ?: -1L
}
