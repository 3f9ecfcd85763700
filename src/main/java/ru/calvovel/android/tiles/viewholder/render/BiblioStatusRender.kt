/*
 * Fills one TextView with a library-status line for a book, and for declined and requested books
 * adds a link coloured from the theme. Each link carries an event holding the book and the list
 * name, and is handed to the given LinkListener through makeLinks. Issued and returned statuses
 * show plain text only. With no status, the view shows an availability hint only for books the
 * user does not own, and is hidden otherwise.
 */
package ru.calvovel.android.tiles.viewholder.render

import android.content.Context
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.color.MaterialColors
import ru.calvovel.android.tiles.R
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.ext.Link
import ru.calvovel.android.tiles.viewholder.ext.LinkListener
import ru.calvovel.android.tiles.viewholder.ext.makeLinks
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.BiblioStatus

internal fun renderBiblioStatus(
    biblioStatus: BiblioStatus?,
    artContent: ArtContent,
    listName: String,
    textViewBiblioStatus: TextView,
    context: Context,
    linkListener: LinkListener
) {
    // The colour is resolved through the text view itself, so it follows the theme of that view's
    // context.
    val linkColor = MaterialColors.getColor(textViewBiblioStatus, R.attr.biblioStatusLinkColor)
    // Visible by default; only the null branch can hide it again, so a view hidden by an earlier
    // call shows again for every non-null status.
    textViewBiblioStatus.isVisible = true

    when (biblioStatus) {
        is BiblioStatus.BookDeclined -> {
            // A declined book's link opens the reject reason, while a requested book's link at the
            // next branch cancels the request.
            val link = Link(
                biblioStatus.link,
                color = linkColor,
                linkEvent = UserEvent.BiblioEvent.ShowRejectReason(
                    item = artContent,
                    listName = listName
                )
            )
            // The status text is set before makeLinks, which then works on the text now in the
            // view.
            textViewBiblioStatus.text = biblioStatus.text
            textViewBiblioStatus.makeLinks(link to linkListener)
        }

        is BiblioStatus.BookIssued -> {
            textViewBiblioStatus.text = biblioStatus.text
        }

        is BiblioStatus.BookRequested -> {
            val link = Link(
                biblioStatus.link,
                color = linkColor,
                linkEvent = UserEvent.BiblioEvent.CancelRequest(
                    item = artContent,
                    listName = listName
                )
            )
            textViewBiblioStatus.text = biblioStatus.text
            textViewBiblioStatus.makeLinks(link to linkListener)
        }

        is BiblioStatus.BookReturned -> {
            textViewBiblioStatus.text = biblioStatus.text
        }

        // The when covers all four status types plus null, so every input takes exactly one
        // branch.
        null -> {
            // Without a status, hint how a book not yet owned can be taken from the library
            if (artContent.bookInfo.libraryAvailability == "instant" && !artContent.bookInfo.isMine) {
                textViewBiblioStatus.isVisible = true
                textViewBiblioStatus.text = context.getString(ru.calvovel.android.strings.R.string.tiles_art_can_obatain_immediately)
            } else if (artContent.bookInfo.libraryAvailability == "delayed" && !artContent.bookInfo.isMine) {
                textViewBiblioStatus.isVisible = true
                textViewBiblioStatus.text = context.getString(ru.calvovel.android.strings.R.string.tiles_art_can_request)
            } else {
                textViewBiblioStatus.isVisible = false
            }
        }
    }
}
