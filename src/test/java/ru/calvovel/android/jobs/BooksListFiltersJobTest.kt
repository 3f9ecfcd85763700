package ru.calvovel.android.jobs

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import ru.calvovel.android.genres.presentation.ui.fragments.GenreBooksFragment

/**
 * A books list's sorting and fast filters: a genre's books (the store's genres, "Fairy tales") show the list's sorting
 * ("Popular") and its fast filters, the art types of the genre's books that the stand-in answers with the list; a fast
 * filter's tap asks for the list again with it, and the list narrows to the books of that type. The first page, which the
 * app asks for with no order, comes in the order its label names: the most popular book first, though the catalogue holds
 * it second. The sorting sheet's "New" asks for the list again in that order: the catalogue's newest book first.
 */
class BooksListFiltersJobTest : JobTest() {
    @Test
    fun fastFilterNarrowsAGenresBooks() {
        start()
        tapComposeText("Genres")
        tapText("Fairy tales")
        shown { Unit.takeIf { "The Lark and the Well" in texts() && "The Lark at Night" in texts() } }
        val genre = main.getCurrentFragment() as GenreBooksFragment
        val fastFilters = views(genre.requireView()).filterIsInstance<RecyclerView>().first { it.id == ru.calvovel.android.R.ViewIds.rvFastFilters }
        shown { Unit.takeIf { texts(fastFilters).containsAll(listOf("Text", "Audio", "PDF")) } }
        val shown = texts(genre.requireView())
        assertTrue(shown.toString(), "Filters" in shown && main.getString(ArtsOrderDomain.POPULAR.label) in shown)
        save(name = "books_list_filters")
        fun before(a: String, b: String) = texts().let { it.indexOf(a) in 0 until it.indexOf(b) }
        assertTrue(texts().toString(), before("The Lark at Night", "The Lark and the Well") && before("The Lark and the Well", "The Wren's Diary"))
        tapText(main.getString(ArtsOrderDomain.POPULAR.label))
        tapComposeText(main.getString(ArtsOrderDomain.NEWEST.label))
        shown { Unit.takeIf { before("The Wren's Diary", "The Lark at Night") && before("The Lark at Night", "The Lark and the Well") } }
        save(name = "books_list_newest")
        tapText("Text")
        shown { Unit.takeIf { "The Lark at Night" !in texts() } }
        save(name = "books_list_filtered")
        val filtered = texts()
        assertTrue(filtered.toString(), "The Lark and the Well" in filtered && "The Wren's Diary" !in filtered)
    }
}
