/*
 * Shows a preorder release-date line built from ReleaseDateBookItem.date. onBind parses the
 * string, stores the milliseconds in one reusable Date and formats it as the day plus the full
 * month name. Owned books get a purchased-release resource string wrapping that text, and other
 * books get a prefix string joined to it.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.draftsoon

import android.view.View
import android.widget.TextView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import ru.calvovel.android.R
import ru.calvovel.android.databinding.ItemBookReleaseDateBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReleaseDateBookItem

class BookReleaseDateHolder(delegate: BookItemsAdapter.Delegate, view: View) : BookItemHolder(delegate, view) {

    private val binding: ItemBookReleaseDateBinding = ItemBookReleaseDateBinding.bind(view)
    /**
     * Expects the year, month and day, then hours, minutes and seconds, parsed in the default
     * locale and time zone.
     */
    private val dateParser = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
    private val dateDisplayFormat = SimpleDateFormat("d MMMM")
    private val releaseDate = Date()
    private val releaseDateView:TextView = binding.bookReleaseDate

    override fun onBind(item: BookItem) {
        val book = item as ReleaseDateBookItem
        // An unparseable string logs its stack trace and falls back to 0L, so the epoch start is
        // shown instead of the bind failing.
        val date = try {
            dateParser.parse(book.date).time
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }
        // The same Date object is overwritten on every bind rather than a new one being created.
        releaseDate.time = date
        releaseDateView.text = if (book.isMine) {
            context.getString(
                R.string.preordered_book_purchased_release_date,
                java.lang.String.format("%s %s", dateDisplayFormat.format(releaseDate), context.getString(R.string.preorder_date_info_time))
            )
        } else {
            // There is no space between the prefix and the date, so any separator must come from
            // the preorder_date_info string itself.
            java.lang.String.format(
                "%s%s %s",
                context.getString(R.string.preorder_date_info),
                dateDisplayFormat.format(releaseDate),
                context.getString(R.string.preorder_date_info_time)
            )
        }
    }
}
