package ru.calvovel.android.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.search.ui.FilterableSearchFragment

/** Search: a query that matches the stand-in's catalogue lists its books; one that matches none shows the empty view. */
class SearchJobTest : JobTest() {
    @Test
    fun searchListsTheCataloguesBooks() {
        start()
        // before a query the tab shows its dashboard, the stand-in's genre rows of the catalogue's books; a book's
        // tile (its cover loaded) opens its card
        tab(ru.calvovel.android.R.ViewIds.nav_search)
        shown { Unit.takeIf { "Fairy tales" in composeTexts() + texts() && covered(101) } }
        save(name = "search_dashboard")
        assertTrue(served.toString(), "/foundation/api/dashboards/zero-search" in served)
        tapCover(101)
        assertTrue("${main.getCurrentFragment()}", main.getCurrentFragment() is ru.calvovel.android.bookcard.presentation.ui.BookCardFragment)
        // (its header, the card scrolled a little as the small screen needs, shows the title under the cover, once loaded)
        find(main.getCurrentFragment()!!.requireView(), androidx.recyclerview.widget.RecyclerView::class.java)!!.scrollBy(0, 100)
        shown { views(main.window.decorView).firstOrNull { it.id == ru.calvovel.android.bookcard.R.id.textViewBookCardCoverTitle && it.isShown &&
            (it as android.widget.TextView).text.toString() == "The Lark and the Well" && it.getGlobalVisibleRect(android.graphics.Rect()) }
            ?.takeIf { covered(101) } }
        save(name = "search_dashboard_card")
        assertTrue(served.toString(), "/foundation/api/arts/101" in served)
        back()
        search("lark")
        shown { Unit.takeIf { "The Lark and the Well" in texts() } }
        save(name = "search_results")
        assertTrue(served.toString(), "/foundation/api/search" in served)
        assertTrue(texts().toString(), "The Lark and the Well" in texts())
        // a new query that matches no book, typed (its suggestions shown) and sent, shows the empty view, the
        // loading overlay gone
        val field = shown { nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("zebra"))
        idle()
        field.config[SemanticsActions.OnImeAction].action!!()
        val screen = (main.getCurrentFragment() as FilterableSearchFragment).binding!!
        shown { Unit.takeIf { screen.emptyView.emptyView.isShown } }
        save(name = "search_nothing_found")
        assertEquals(View.GONE, screen.frameLayoutSearchFullscreenLoading.visibility)
    }
}
