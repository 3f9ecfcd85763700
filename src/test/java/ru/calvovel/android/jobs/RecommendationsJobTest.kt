package ru.calvovel.android.jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * "Recommendations for you": a reader who follows nothing and owns "Sounds of the Stars" (the stand-in's grant)
 * opens my books' follows, whose find button opens the recommendations (arts/personal-recommendations): the books of the
 * genre and author of the book they own, not that book.
 */
class RecommendationsJobTest : JobTest() {
    @Test
    fun theFollowsFindButtonOpensBooksTheReaderDoesNotOwn() {
        start()
        signIn()
        standIn.grant("reader", 103)
        tab(ru.calvovel.android.R.ViewIds.nav_my_audiobooks)
        tapComposeText(main.getString(ru.calvovel.android.strings.R.string.my_books_screen_iwatching_title))
        tapTag("FOLLOW_BUTTON")
        val titles = listOf("The Lark and the Well", "The Lark at Night", "Sounds of the Stars", "The Pine Hums", "Pine Panels",
            "Comets over the Bay", "The Wren's Diary")
        val books = shown { texts().filter { it in titles }.takeIf { it.isNotEmpty() } }
        save(name = "recommendations")
        assertTrue(served.toString(), "/foundation/api/arts/personal-recommendations" in served)
        // Boris Pine's books of the genre "Science", the most popular first
        assertEquals(listOf("The Pine Hums", "Pine Panels", "Comets over the Bay"), books)
    }
}
