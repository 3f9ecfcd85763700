package ru.calvovel.android.jobs

import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment
import ru.calvovel.android.ui.fragments.author.AuthorFragment

/**
 * Following an author: a store tile's card, its author link opens the author's page, whose subscribe button follows the
 * author (NotificationSubscriptionsApi; the stand-in keeps the follow, and the page then offers to unsubscribe). My books'
 * follows block opens the follows screen, which lists the author among the persons followed and the author's books in its
 * content block (FollowApi).
 */
class FollowsJobTest : JobTest() {
    @Test
    fun authorIsFollowedAndTheFollowsScreenListsThem() {
        start()
        signIn()
        tab(ru.calvovel.android.R.ViewIds.nav_store)
        tapCover(101)
        cardRow { shownText(it, "Anna Lark") != null }
        val author = shownText(main.window.decorView, "Anna Lark") as android.widget.TextView
        (author.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java) }.single().onClick(author)
        idle()
        assertTrue("${main.getCurrentFragment()}", main.getCurrentFragment() is AuthorFragment)
        shown { texts().takeIf { "The Lark and the Well" in it } } // (once the author's page has loaded)
        val subscribe = main.getCurrentFragment()!!.requireView().findViewById<Button>(ru.calvovel.android.R.id.subscribe_button)!!
        assertEquals(main.getString(ru.calvovel.android.audio.R.string.action_subscribe), subscribe.text.toString())
        subscribe.performClick()
        idle()
        shown { subscribe.takeIf { it.text.toString() != main.getString(ru.calvovel.android.audio.R.string.action_subscribe) } }
        save(name = "follows-author")
        assertTrue(served.toString(), "/foundation/api/users/me/notifications/subscriptions/push" in served)
        assertEquals(main.getString(ru.calvovel.android.audio.R.string.action_unsubscribe), subscribe.text.toString())
        tab(ru.calvovel.android.R.ViewIds.nav_my_audiobooks)
        tapComposeText(main.getString(ru.calvovel.android.strings.R.string.my_books_screen_iwatching_title))
        assertTrue("${main.getCurrentFragment()}", main.getCurrentFragment() is ComposeFeatureHostFragment)
        shown { composeTexts().takeIf { "Anna Lark" in it } }
        // the content block lists the followed author's books with no sort or filter chosen first
        shown { composeTexts().takeIf { "The Lark and the Well" in it } }
        save(name = "follows")
        assertTrue(served.toString(), "/foundation/api/users/me/authors" in served)
        assertTrue(served.toString(), "/foundation/api/users/me/following/arts" in served)
    }
}
