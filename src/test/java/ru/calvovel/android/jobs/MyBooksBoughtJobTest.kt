package ru.calvovel.android.jobs

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment

/** My books: a book the signed-in reader bought (the stand-in's grant, this test's own call) stands in the bought section. */
class MyBooksBoughtJobTest : JobTest() {
    @Test
    fun boughtSectionListsTheBoughtBook() {
        start()
        signIn()
        standIn.grant("reader", 103)
        openSection(main.getString(ru.calvovel.android.strings.R.string.my_books_screen_bought))
        shown { texts().takeIf { "Sounds of the Stars" in it } } // (once the section's page has loaded)
        save(name = "section")
        assertTrue(main.getCurrentFragment() is SectionFragment)
        // (the loaded page is no request failure)
        assertFalse(texts().toString(), main.getString(ru.calvovel.android.strings.R.string.book_request_error) in texts())
    }
}
