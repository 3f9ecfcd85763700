package ru.calvovel.android.jobs

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.filters.presentation.allfilters.FiltersFragment

/**
 * Search filters: a search's "Filters" opens the filters screen with the search's filters (the art types of the
 * catalogue's books that match, as the stand-in answers them); a choice there asks the stand-in how many books it
 * leaves, which the show-results button counts, and the button narrows the search's results to them.
 */
class SearchFiltersJobTest : JobTest() {
    @Test
    fun searchFiltersNarrowTheResults() {
        start()
        search("lark")
        shown { Unit.takeIf { "The Lark and the Well" in texts() } }
        tapText("Filters")
        val filters = shown { fragments().filterIsInstance<FiltersFragment>().firstOrNull { it.isVisible } }
        val screen = filters.requireView()
        shown { Unit.takeIf { texts(screen).containsAll(listOf("Format", "Text", "Audio", "PDF", "Show 3 books")) } }
        val searches = served.count { it == "/foundation/api/search" }
        generateSequence(shown { shownText(screen, "Audio") }) { it.parent as? View }.first { it.isClickable }.performClick()
        shown { Unit.takeIf { "Show 1 book" in texts(screen) } }
        save(name = "search_filters")
        assertTrue(served.toString(), served.count { it == "/foundation/api/search" } > searches)
        filters.binding.buttonShowresults.performClick()
        idle()
        shown { Unit.takeIf { "The Lark and the Well" !in texts() && "The Wren's Diary" in texts() } }
        save(name = "search_filtered")
        assertTrue(texts().toString(), "The Lark at Night" !in texts())
    }
}
