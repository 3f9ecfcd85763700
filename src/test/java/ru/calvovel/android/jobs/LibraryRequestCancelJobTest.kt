package ru.calvovel.android.jobs

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.strings.R as StringsR

/**
 * A library's reader cancels their request: the card of the audiobook they requested (the stand-in's
 * libraryRequest) shows the request in its library row; the row's Cancel takes it back, and the card, loaded again, shows
 * the queue without the reader and offers to request the book again.
 */
class LibraryRequestCancelJobTest : JobTest() {
    @Test
    fun aLibraryReaderCancelsTheirRequest() {
        start { it.libraryRequest("library-reader", 108) }
        signIn("library-reader", "library-pass")
        search("comets")
        tapText("Comets over the Bay")
        val cancel = ru.calvovel.android.bookcard.R.id.btnCancelLibraryRequest
        cardRow { it.findViewById<View>(cancel)?.isShown == true }.findViewById<View>(cancel)!!.performClick()
        idle()
        mainAction(StringsR.string.art_offer_main_action_request)
        val queue = main.resources.getQuantityString(StringsR.plurals.book_card_library_readers_is_queue_count, 1, 1)
        val row = cardRow { row -> texts(row).any { queue in it } }
        save(name = "library_request_cancelled")
        assertTrue(texts(row).toString(), row.findViewById<View>(cancel)?.isShown != true)
    }
}
