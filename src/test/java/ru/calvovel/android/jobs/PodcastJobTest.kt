package ru.calvovel.android.jobs

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowAudioTrack
import ru.calvovel.android.bookcard.presentation.ui.PodcastEpisodesFragment
import ru.calvovel.android.checkout.core.presentation.CheckoutFragment
import ru.calvovel.android.checkout.core.presentation.purchase.order.OrderFragment
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.bookcard.R as BookcardR
import ru.calvovel.android.strings.R as StringsR

/**
 * A podcast: the search finds the stand-in's podcast; its card shows its episodes' count and last date and
 * its episodes block (podcasts/{id}/episodes), whose "All" lists them all; the reader follows it from the card. A free
 * episode's play in the block takes it and plays it (paused there again); its card's listen opens the player, whose
 * next goes on to the next episode (taken too). The card's buy opens checkout on the podcast's unpaid order: its paid
 * episodes.
 */
class PodcastJobTest : JobTest() {
    @After
    fun quiet() = ShadowAudioTrack.removeAudioDataListener(speaker)

    @Test
    fun aPodcastsEpisodesPlayAndThePodcastIsBought() {
        ShadowAudioTrack.addAudioDataListener(speaker)
        start()
        signIn()
        search("tide")
        tapText("Tide Tables Aloud")
        // The card: its episodes' count, its last episode's date and its episodes block, newest first.
        cardRow { "Low Water" in texts(it) }
        save(name = "podcast_card")
        assertTrue(served.toString(), "/foundation/api/podcasts/141/episodes" in served)
        assertEquals("4", cardRow { it.findViewById<View>(BookcardR.id.tvPodcastsTitle)?.isShown == true }.findViewById<TextView>(BookcardR.id.tvPodcastsTitle)!!.text.toString())
        val updated = main.getString(StringsR.string.book_card_last_updated, "")
        assertTrue(texts(cardRow { row -> texts(row).any { it.startsWith(updated) } }).any { it.startsWith(updated) && "26" in it })
        // Followed from its notification block (item_type "podcast"): the card, loaded again, shows it followed.
        cardRow { it.findViewById<View>(BookcardR.id.btnSubscribeOnArt)?.isShown == true }.findViewById<View>(BookcardR.id.btnSubscribeOnArt)!!.performClick()
        idle()
        cardRow { it.findViewById<View>(BookcardR.id.btnUnsubscribeFromArt)?.isShown == true }
        // "All" lists the four episodes.
        val subtitle = cardRow { main.getString(StringsR.string.book_card_episodes) in texts(it) }
        generateSequence(shownText(subtitle, main.getString(StringsR.string.book_card_all))!!) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
        val list = shown { fragments().filterIsInstance<PodcastEpisodesFragment>().firstOrNull { it.isVisible } }.requireView() as RecyclerView
        row(list) { "Low Water" in it }
        save(name = "podcast_episodes")
        assertEquals(4, list.adapter!!.itemCount)
        back()
        // The free episode's play in the block takes it and plays it from the listen host; the same button (the row as shown
        // now: the episode lasts three seconds) pauses it.
        val player = GlobalContext.get().get<ControlPlayerRepository>()
        val row = cardRow { "Low Water" in texts(it) && it.findViewById<View>(BookcardR.id.buttonPlayEpisode)?.isShown == true }
        row.findViewById<View>(BookcardR.id.buttonPlayEpisode)!!.performClick()
        playerRuns { it.isPlaying && it.currentPosition > 0 && "/142/" in it.currentMediaItem?.localConfiguration?.uri.toString() }
        assertTrue(posted.toString(), "/foundation/api/users/me/arts/142/free" in posted)
        views(main.getCurrentFragment()!!.requireView()).first { it.id == BookcardR.id.buttonPlayEpisode && it.isShown &&
            generateSequence(it) { v -> v.parent as? View }.any { v -> v.parent is RecyclerView && "Low Water" in texts(v) } }.performClick()
        playerRuns { !it.isPlaying }
        val paused = player.getNullableMediaController()!!.currentPosition
        assertTrue("paused at $paused", paused in 1 until 3000)
        // The episode's card (its row) offers listen, which opens the player; the player's next plays the next episode.
        cardRow { "Low Water" in texts(it) && it.findViewById<View>(BookcardR.id.buttonPlayEpisode) != null }.performClick()
        idle()
        val listen = main.getString(StringsR.string.art_offer_main_action_listen)
        generateSequence(shown { shownText(main.window.decorView, listen) }) { it.parent as? View }.first { it.isClickable }.performClick()
        val next = main.getString(StringsR.string.next_chapter_content_description)
        fun nextButton() = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(next) }
        playerRuns { it.isPlaying && nextButton() != null }
        nextButton()!!.config[SemanticsActions.OnClick].action!!()
        playerRuns { it.isPlaying && it.currentPosition > 0 && "/143/" in it.currentMediaItem?.localConfiguration?.uri.toString() }
        save(composeRoots().last() as View, "podcast_player_next")
        assertTrue(composeTexts().toString(), "The Turn of the Tide" in composeTexts())
        assertTrue(posted.toString(), "/foundation/api/users/me/arts/143/free" in posted)
        semantics("PLAYER_LAYOUT_PLAYER_CONTROLS_PLAY_PAUSE_BTN_ROOT_TAG").config[SemanticsActions.OnClick].action!!()
        playerRuns { !it.isPlaying }
        // Back on the podcast's card, its buy opens checkout on the podcast's order: its two paid episodes, unpaid.
        back()
        back()
        main.window.decorView.findViewById<View>(BookcardR.id.buttonBookCardMainAction)!!.performClick()
        idle()
        val checkout = shown { main.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().singleOrNull() }
        // (a bulk order's checkout counts its books and sums their prices: it lists no book of its own)
        val episodes = main.resources.getQuantityString(ru.calvovel.android.checkout.R.plurals.book_sequence, 2, 2)
        val order = shown { checkout.childFragmentManager.fragments.filterIsInstance<OrderFragment>().singleOrNull()
            ?.takeIf { it.view != null && episodes in texts(it.requireView()) } }
        save(name = "podcast_checkout")
        val summary = texts(order.requireView())
        assertTrue(summary.toString(), episodes in summary && summary.any { it.startsWith("58") }) // (the sum of the two: 29 each)
        assertTrue(posted.toString(), "/foundation/api/purchases/orders" in posted)
    }
}
