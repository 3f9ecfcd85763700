package ru.calvovel.android.jobs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowAudioTrack
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import java.time.Duration

/**
 * The upsell at a book's end: the reader listens to the bought audiobook to its end (its one chapter, three seconds);
 * the player then opens the upsell screen with the stand-in's blocks for the book, its author's books.
 */
class UpsellJobTest : JobTest() {
    @After
    fun quiet() = ShadowAudioTrack.removeAudioDataListener(speaker)

    @Test
    fun theBooksEndOpensTheUpsell() {
        start()
        listen()
        tapTag("PLAYER_LAYOUT_PLAYER_CONTROLS_PLAY_PAUSE_BTN_ROOT_TAG")
        val player = GlobalContext.get().get<ControlPlayerRepository>()
        fun upsell() = nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "UPSELL_SCREEN_ROOT_TAG" }
        // (a tile shows its title only until its cover loads: the slider's tiles are read by their tags)
        fun pineHums() = nodes().any { "BOOK_ITEM_TAG[id:104][title:The Pine Hums]" in it.config.getOrNull(SemanticsProperties.TestTag).orEmpty() }
        // (the device draws the upsell's sheet, a window of its own, at each frame: its list lays out its blocks then)
        for (step in 0 until 1200) {
            if (upsell() && pineHums()) break
            if (upsell()) (composeRoots().last() as View).let { it.draw(Canvas(Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) }
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        idle()
        save(composeRoots().last() as View, "upsell")
        assertTrue("position ${player.getNullableMediaController()?.currentPosition}", upsell())
        assertTrue(served.toString(), "/foundation/api/dashboards/upsale/103" in served)
        assertTrue(composeTexts().toString(), "Boris Pine" in composeTexts())
        assertTrue(composeTexts().toString(), pineHums())
    }
}
