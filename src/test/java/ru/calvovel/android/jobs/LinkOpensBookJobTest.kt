package ru.calvovel.android.jobs

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.test.platform.app.InstrumentationRegistry
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.utils.redirect.RedirectHelper

/**
 * A link to a book, given to the splash (as a browser or a message hands it on), opens the book's card on the main screen.
 * A link to a selections' list the app does not know then says there is nothing to show, and the redirect ends.
 */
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
        // a link to the selections' screen with a list the app does not know (neither regular nor thematic), opened the
        // same way: the app says it has nothing to show, and the redirect ends (RedirectHelper's fallback ends it)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("litresread://content/collections/weekly"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        val next = shown { splash.takeIf { it.isFinishing }?.let { done -> generateSequence { shadowOf(done).nextStartedActivity }
            .lastOrNull { it.component?.className == MainActivity::class.java.name } } }
        InstrumentationRegistry.getInstrumentation().run { callActivityOnNewIntent(main, next); callActivityOnResume(main) }
        val error = main.getString(ru.calvovel.android.audio.R.string.redirect_error_empty_data)
        runCatching { shown { texts().takeIf { error in it } } }
        save(name = "link-unknown-collections")
        assertTrue("the unknown collections link ended with no message: ${texts()}", error in texts())
        assertTrue("the redirect is still pending", !RedirectHelper.getInstance().hasRedirect())
    }
}
