package ru.calvovel.android.jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.genres.presentation.ui.fragments.GenreBooksFragment

/**
 * Genres: the store's genres button opens the stand-in's genres; a genre's title opens its screen, whose books tab
 * lists that genre's books from the catalogue, and whose sub-genres tab lists its sub-genre.
 */
class GenresJobTest : JobTest() {
    @Test
    fun storesGenresOpenAGenresBooks() {
        start()
        tapComposeText("Genres")
        shown { texts().takeIf { "Fairy tales" in it && "Science" in it } }
        save(name = "genres")
        assertTrue(served.toString(), "/foundation/api/genres" in served)
        val genres = texts()
        assertTrue(genres.toString(), "Fairy tales" in genres && "Science" in genres)
        tapText("Fairy tales")
        // (the books tab's first load runs on its list's background scope once the tab is resumed: more rounds until it is served)
        shown { Unit.takeIf { "/foundation/api/genres/1/arts/facets" in served } }
        shown { texts().takeIf { "The Lark and the Well" in it } }
        save(name = "genre_books")
        assertTrue("${main.getCurrentFragment()}", main.getCurrentFragment() is GenreBooksFragment)
        val genreBooks = texts()
        assertTrue(genreBooks.toString(), "The Lark and the Well" in genreBooks && "Sounds of the Stars" !in genreBooks)
        // The toolbar's title reads on the dark app bar (light letters).
        assertTrue(androidx.core.graphics.ColorUtils.calculateLuminance((shownText(main.window.decorView, "Fairy tales") as android.widget.TextView).currentTextColor) > 0.5)
        // The genre has a sub-genre, so its screen has the books, sub-genres and main-genre tabs; the second lists the
        // sub-genre with its books.
        val genreTabs = find(main.window.decorView, com.google.android.material.tabs.TabLayout::class.java)!!
        assertEquals(3, genreTabs.tabCount)
        genreTabs.getTabAt(1)!!.select()
        idle()
        shown { texts().takeIf { "Bird tales" in it } }
        save(name = "sub_genres")
        assertTrue(served.toString(), "/foundation/api/genres/3/arts/facets" in served)
        assertTrue(texts().toString(), "Bird tales" in texts())
        // the tab's tags title reads as a title (a plain button: no filled background under its letters)
        val tagsTitle = shownText(main.window.decorView, main.getString(ru.calvovel.android.strings.R.string.genres_and_tags_title)) as com.google.android.material.button.MaterialButton
        assertEquals(0, android.graphics.Color.alpha(tagsTitle.backgroundTintList!!.getColorForState(tagsTitle.drawableState, 0)))
        // the genres screen's popular authors, the catalogue's, the most read first; a tap opens the author's page
        back()
        val authors = row(find(main.getCurrentFragment()!!.requireView(), androidx.recyclerview.widget.RecyclerView::class.java)!!) { "Anna Lark" in it }
        save(name = "genres_popular_authors")
        assertTrue(served.toString(), "/foundation/api/authors/popular" in served)
        // (both authors in its row, the most read first)
        assertEquals(2, find(authors, androidx.recyclerview.widget.RecyclerView::class.java)!!.adapter!!.itemCount)
        assertTrue(texts(authors).toString(), "Anna Lark" in texts(authors))
        tapText("Anna Lark")
        shown { Unit.takeIf { "The Lark at Night" in texts() } }
        save(name = "popular_author")
        assertTrue(served.toString(), "/foundation/api/authors/11" in served)
    }
}
