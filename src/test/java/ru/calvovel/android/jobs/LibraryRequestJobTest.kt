package ru.calvovel.android.jobs

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.strings.R as StringsR

/**
 * A library's reader requests a book whose copies are all out: the card of an audiobook that the stand-in's
 * library holds (its one copy out, a reader waiting) offers to request it; requested (not at once), the card, loaded
 * again, shows the request in its library row, with the queue the reader joined and the request's Cancel.
 */
class LibraryRequestJobTest : JobTest() {
    @Test
    fun aLibraryReaderRequestsABookWhoseCopiesAreOut() {
        start()
        signIn("library-reader", "library-pass")
        search("comets")
        tapText("Comets over the Bay")
        mainAction(StringsR.string.art_offer_main_action_request).performClick()
        idle()
        val request = cardRow { it.findViewById<View>(ru.calvovel.android.bookcard.R.id.btnCancelLibraryRequest)?.isShown == true }
        save(name = "library_request_card")
        val queue = main.resources.getQuantityString(StringsR.plurals.book_card_library_readers_is_queue_count, 2, 2)
        assertTrue(texts(request).toString(), texts(request).any { queue in it })
    }
}
