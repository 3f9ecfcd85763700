package ru.calvovel.android.jobs

import android.graphics.Rect
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment
import ru.calvovel.android.shared.homepage.ui.block.list.BaseBlockListFragment

/**
 * The store: its page and its genres' rows of books come from the stand-in; a tile (the page scrolled to its row) opens
 * that book's card with its offer from the stand-in, its header's title under the cover (no podcasts factoid).
 */
class StoreJobTest : JobTest() {
    @Test
    fun storeTileOpensTheBookCard() {
        start()
        idle()
        shown { composeTexts().takeIf { "Fairy tales" in it && served.toList().any { s -> s.startsWith("/foundation/api/arts/facets") } } }
        save(name = "store")
        assertTrue(served.toString(), "/foundation/api/homepage" in served)
        // The store's rows asked the stand-in for their genres' books.
        assertTrue(served.toString(), served.any { it.startsWith("/foundation/api/arts/facets") })
        assertTrue(composeTexts().toString(), "Fairy tales" in composeTexts())
        fun store() = shown { fragments().filterIsInstance<BaseBlockListFragment<*>>().firstOrNull { it.view?.isShown == true } }
            .requireView() as RecyclerView
        store().scrollBy(0, 600)
        idle()
        tapCover(103)
        shown { (texts() + composeTexts()).takeIf { "Sounds of the Stars" in it && "/foundation/api/arts/103/offers" in served } }
        save(name = "store_book_card")
        assertTrue("${main.getCurrentFragment()}", main.getCurrentFragment() is BookCardFragment)
        assertTrue(served.toString(), "/foundation/api/arts/103/offers" in served)
        val card = texts() + composeTexts()
        assertTrue(card.toString(), "Sounds of the Stars" in card)
        // The header's cover page shows the title under the cover (the card scrolled a little, as on a small screen).
        find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!.scrollBy(0, 100)
        idle()
        save(name = "store_book_card_header")
        val title = views(main.window.decorView).first { it.id == ru.calvovel.android.bookcard.R.id.textViewBookCardCoverTitle } as TextView
        assertEquals("Sounds of the Stars", title.text.toString())
        val seen = Rect()
        assertTrue("$seen of ${title.height}", title.isShown && title.getGlobalVisibleRect(seen) && seen.height() == title.height)
        // The factoids' row offers no podcasts on a book that is no podcast.
        assertTrue("Podcasts" !in texts(cardRow { it.findViewById<android.view.View>(ru.calvovel.android.bookcard.R.id.llPodcasts) != null }))
        // The app goes to the background and comes back (Home, then the app again); back from the card, the
        // store is where the reader left it, not at its top.
        mainController.pause().stop().saveInstanceState(Bundle()).restart().resume()
        idle()
        back()
        // (once the list has its rows again: at its top, the first visible row is 0)
        shown { (store().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition().takeIf { it > 0 } }
    }
}
