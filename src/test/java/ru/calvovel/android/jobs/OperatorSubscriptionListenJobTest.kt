package ru.calvovel.android.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAudioTrack
import ru.calvovel.android.ui.fragments.SubscriptionListFragment
import java.time.Duration
import java.time.LocalDateTime
import ru.calvovel.android.strings.R as StringsR

/**
 * Listening by an operator's subscription: the reader with a partner's subscription (the test's own call) finds
 * that a book it doesn't cover still offers Buy; the card of a book it covers (the catalogue's operator_books) offers
 * "Listen" (take_by_subscription, the card marked active for the reader), and the tap plays the book: the player takes its
 * chapter from the subscription's host (pages/download_book_subscr on the test's network) and the position moves on. My
 * books' "By subscription" section (the tab opens on the reader's subscriptions; back, my books) lists the book.
 */
class OperatorSubscriptionListenJobTest : JobTest() {
    @After
    fun quiet() = ShadowAudioTrack.removeAudioDataListener(speaker)

    @Test
    fun theOperatorsSubscriberListensToACoveredBook() {
        ShadowAudioTrack.addAudioDataListener(speaker)
        start { it.subscribeAtPartner("reader", "litres", LocalDateTime.now().plusDays(30)) }
        signIn()
        search("comets")
        tapText("Comets over the Bay")
        mainAction(StringsR.string.art_offer_main_action_buy)
        save(name = "operator_listen_not_covered")

        tab(ru.calvovel.android.R.ViewIds.nav_store)
        tapCover(104)
        val listen = mainAction(StringsR.string.art_offer_main_action_listen)
        save(name = "operator_listen_card")
        listen.performClick()
        // (until the chapter plays on the player screen)
        val controller = playerRuns { it.isPlaying && it.currentPosition > 0 && "The Pine Hums" in composeTexts() }
        save(composeRoots().last() as View, "operator_listen_player")
        assertEquals("litres://audio/104/1004", controller.currentMediaItem?.localConfiguration?.uri.toString())
        assertEquals(null, controller.playerError)
        assertTrue("position ${controller.currentPosition}", controller.currentPosition > 0)
        // (paused before the chapter's end, whose upsell would replace the player, or open over the next tab once the tab
        // has moved the clock on: the clock moves in small steps until the controller has the pause, and a while more)
        semantics("PLAYER_LAYOUT_PLAYER_CONTROLS_PLAY_PAUSE_BTN_ROOT_TAG").config[SemanticsActions.OnClick].action!!()
        for (step in 0 until 1000) { if (!controller.playWhenReady) break; looper.idleFor(Duration.ofMillis(10)); Thread.sleep(60) }
        repeat(100) { looper.idleFor(Duration.ofMillis(10)); Thread.sleep(20) }

        // (an operator's subscriber's my books tab opens on their subscriptions, MainActivity.Screen.SUBSCRS; back, my books)
        tab(ru.calvovel.android.R.ViewIds.nav_my_audiobooks)
        shown { fragments().filterIsInstance<SubscriptionListFragment>().firstOrNull { it.isVisible } }
        back()
        val bySubscription = main.getString(StringsR.string.book_section_name_by_subscription)
        row(find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!) { shown -> shown.any { it.startsWith(bySubscription) } }.performClick()
        idle()
        val covered = row(find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!) { "The Pine Hums" in it }
        save(name = "operator_listen_by_subscription")
        assertTrue(covered.isShown)
    }
}
