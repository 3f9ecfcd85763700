package ru.calvovel.android.jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.audio.R

/**
 * The genres screen's special genres: Free lists the catalogue's free books (collections/4), Authors the books by
 * their authors' own hand (collections/5678), and Drafts the drafts alone (arts/facets?only_drafts=true).
 */
class SpecialGenresJobTest : JobTest() {
    @Test
    fun freeAuthorsAndDraftsListTheirBooks() {
        start()
        tapComposeText("Genres")
        val titles = listOf("The Lark and the Well", "The Lark at Night", "Sounds of the Stars", "The Pine Hums", "Pine Panels",
            "Comets over the Bay", "The Wren's Diary")
        // the special genre [genre]'s books, as its list shows them once loaded
        fun books(genre: Int, screen: String): List<String> {
            tapText(main.getString(genre))
            return shown { texts().filter { it in titles }.takeIf { it.isNotEmpty() } }.also { save(name = screen) }
        }
        val free = books(R.string.store_item_free_genre, "special_genre_free")
        back()
        val authors = books(R.string.store_item_authors_genre, "special_genre_authors")
        back()
        val drafts = books(R.string.store_item_draft_genre, "special_genre_drafts")
        assertTrue(served.toString(), "/foundation/api/collections/4/arts/facets" in served && "/foundation/api/collections/5678/arts/facets" in served)
        // the free books, the most popular first; the one by its author's own hand; the draft
        assertEquals(listOf("The Lark and the Well", "Pine Panels", "The Wren's Diary"), free)
        assertEquals(listOf("The Wren's Diary"), authors)
        assertEquals(listOf("The Wren's Diary"), drafts)
    }
}
