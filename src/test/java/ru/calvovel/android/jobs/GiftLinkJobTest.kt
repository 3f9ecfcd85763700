package ru.calvovel.android.jobs

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.strings.R as StringsR

/**
 * A gift link (…/content/gift/{uuid}), given to the splash as a link is: the gift popup shows the gifted book (the stand-in's
 * gift: its cover, the audiobook's line); its button accepts the gift, the book's card opens, and my books' bought section
 * lists the book. The link opened again shows the app's refusal: the gift has been received.
 */
class GiftLinkJobTest : JobTest() {
    // (the hosts that the gift popup's code names for the gift's cover, and for the cover of a gift refused)
    override val standInHosts = super.standInHosts + setOf("cdn.bookstore.example", "cdn.books.example")

    private val link get() = Intent(Intent.ACTION_VIEW, Uri.parse("litresread://content/gift/7c9e6679-7425-40de-944b-e07fc1f90ae7"))

    @Test
    fun aGiftLinkGivesItsBook() {
        start(link)
        val accept = clickableWith(main.getString(StringsR.string.book_as_a_gift_accept_gift))
        shown { composeTexts().takeIf { main.getString(StringsR.string.book_as_a_gift_audio_book) in it && covered(104, popup()) } }
        save(popup(), "gift_popup")
        accept.config[SemanticsActions.OnClick].action!!()
        idle()
        val card = shown { main.getCurrentFragment() as? BookCardFragment }
        shown { (texts() + composeTexts()).takeIf { "The Pine Hums" in it && covered(104) } }
        save(name = "gift_book_card")
        assertTrue(card.isVisible)
        openSection(main.getString(StringsR.string.my_books_screen_bought))
        shown { texts().takeIf { "The Pine Hums" in it } }
        save(name = "gift_in_my_books")
        // The link opened again (the splash takes it, and hands the running main screen what it starts): the gift is refused.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        val next = shown { splash.takeIf { it.isFinishing }?.let { done -> generateSequence { shadowOf(done).nextStartedActivity }
            .lastOrNull { it.component?.className == MainActivity::class.java.name } } } // (what the splash starts as it finishes)
        // (the running main screen, singleTask, takes the intent and comes back to the front)
        InstrumentationRegistry.getInstrumentation().run { callActivityOnNewIntent(main, next); callActivityOnResume(main) }
        // (the refusal's book, error.data: its cover)
        shown { composeTexts().takeIf { main.getString(StringsR.string.book_as_a_gift_already_issued) in it && covered(104, popup()) } }
        save(popup(), "gift_refused")
        assertTrue(main.getString(StringsR.string.book_as_a_gift_accept_gift) !in composeTexts())
    }

    /** The gift popup's window (a sheet). */
    private fun popup() = composeRoots().last() as View
}
