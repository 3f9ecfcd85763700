package ru.calvovel.android.jobs

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment

/** A link to a book, given to the splash (as a browser or a message hands it on), opens the book's card on the main screen. */
class LinkOpensBookJobTest : JobTest() {
    @Test
    fun linkToABookOpensItsCard() {
        start(Intent(Intent.ACTION_VIEW, Uri.parse("litresread://content/b/103")))
        val card = shown { main.getCurrentFragment() as? BookCardFragment }
        idle()
        shown { (texts() + composeTexts()).takeIf { "Sounds of the Stars" in it && "/foundation/api/arts/103/offers" in served } }
        save(name = "link-book-card")
        assertTrue(served.toString(), "/foundation/api/arts/103/offers" in served)
        val texts = texts() + composeTexts()
        assertTrue(texts.toString(), card.isVisible && "Sounds of the Stars" in texts)
    }
}
