package ru.calvovel.android.jobs

import android.os.SystemClock
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.Player
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowAudioTrack
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import java.time.Duration

/**
 * The player's controls: on the bought audiobook's player (after `listen()`, paused near the start of its one chapter,
 * three seconds long) the "30" button moves the position on to the chapter's end, and the "15" button back to its
 * start; the speed control opens the speed choice, whose 1.5x button sets the playback speed, and the chapter then plays
 * to its end in two seconds of the clock.
 */
class PlayerControlsJobTest : JobTest() {
    @After
    fun quiet() = ShadowAudioTrack.removeAudioDataListener(speaker)

    @Test
    fun skipsAndSpeedMoveThePlayback() {
        start()
        listen()
        val controller = GlobalContext.get().get<ControlPlayerRepository>().getNullableMediaController()!!
        fun shows(tag: String) = nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        // (the skip buttons' tags stand on their icons, inside the clickable box)
        fun skip(tag: String) {
            generateSequence(semantics(tag)) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!()
            idle()
        }
        // "30": on to the chapter's end.
        assertTrue("at ${controller.currentPosition}", controller.currentPosition < 1000)
        skip("PLAYER_LAYOUT_SEEK_FORWARD_TAG")
        shown { controller.currentPosition.takeIf { it >= 1000 } } // (once the player has moved on)
        assertTrue("at ${controller.currentPosition}", controller.currentPosition in 2900..3000)
        // The speed control opens the speed choice; its 1.5x button sets the player's speed, which the control then shows.
        val multiplier = main.getString(ru.calvovel.android.strings.R.string.multiplier)
        tapTag("PLAYER_LAYOUT_PLAYER_SPEED_BTN_TAG")
        shown { shows("PLAYER_PLAYBACK_SPEED_VIEW_ROOT_TAG").takeIf { it } }
        save(composeRoots().last() as View, "player_speed")
        clickableWith("1.5$multiplier").config[SemanticsActions.OnClick].action!!()
        idle()
        shown { controller.playbackParameters.speed.takeIf { it != 1f } }
        assertEquals(1.5f, controller.playbackParameters.speed)
        tapTag("PLAYER_PLAYBACK_SPEED_VIEW_CLOSE_BTN_TAG")
        shown { composeTexts().takeIf { "1.5" in it } }
        save(composeRoots().last() as View, "player_controls")
        assertTrue(composeTexts().toString(), "1.5" in composeTexts())
        // "15": back to the chapter's start (after the speed's change: Robolectric's audio track takes the whole chapter
        // at once, where a device's holds a moment of it, and sound written before the change keeps the old speed).
        skip("PLAYER_LAYOUT_SEEK_BACK_TAG")
        shown { controller.currentPosition.takeIf { it < 2900 } }
        assertEquals(0L, controller.currentPosition)
        // Played from the start, the chapter's three seconds end after two of the clock (the device's speaker takes the
        // sound at its own pace).
        semantics("PLAYER_LAYOUT_PLAYER_CONTROLS_PLAY_PAUSE_BTN_ROOT_TAG").config[SemanticsActions.OnClick].action!!()
        val started = SystemClock.uptimeMillis()
        for (step in 0 until 400) {
            if (controller.playbackState == Player.STATE_ENDED) break
            looper.idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        val clock = SystemClock.uptimeMillis() - started
        assertEquals(Player.STATE_ENDED, controller.playbackState)
        assertTrue("played to the end in $clock ms", clock in 1700..2500)
    }
}
