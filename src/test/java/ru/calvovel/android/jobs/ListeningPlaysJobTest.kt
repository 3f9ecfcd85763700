package ru.calvovel.android.jobs

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.media.AudioFormat
import android.media.AudioTrack
import android.os.IBinder
import android.os.SystemClock
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.shadows.ShadowAudioTrack
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ru.calvovel.android.R
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.playerx.services.player.PlayerXService
import ru.calvovel.android.profile.presentation.profile.ProfileFragment

/**
 * Listening: the reader's bought audiobook's card offers "listen"; the tap starts the player service (media3) with the
 * book's chapter file, which the player fetches from the listen host that the code names (the stand-in, on the test's
 * network); the chapter plays (media3's audio sink on Robolectric's audio track) and its position moves on; the player's
 * pause button stops it.
 */
class ListeningPlaysJobTest : JobTest() {
    @After
    fun quiet() = ShadowAudioTrack.removeAudioDataListener(speaker)

    @Test
    fun theBoughtAudiobookPlaysAndPauses() {
        ShadowAudioTrack.addAudioDataListener(speaker)
        start { it.grant("reader", 103) }
        signIn()
        GlobalContext.get().get<AppNavigator>().openBookCardFragment(103L, true, SourceInternal.HomePage, true)
        idle()
        tapText(main.getString(ru.calvovel.android.strings.R.string.art_offer_main_action_listen))
        // The system's part: the service the app starts is created (Robolectric's real bound services keep one instance
        // per component, the one that the player's media controller binds to).
        val app = RuntimeEnvironment.getApplication()
        val player = GlobalContext.get().get<ControlPlayerRepository>()
        var created = false
        // (the chapter lasts three seconds: the clock moves in small steps, and the test looks at the player at each)
        for (step in 0 until 600) {
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            val started = generateSequence { shadowOf(app).nextStartedService }.toList()
            if (!created && started.any { it.component?.className == PlayerXService::class.java.name }) {
                created = app.bindService(started.first { it.component?.className == PlayerXService::class.java.name },
                    object : ServiceConnection {
                        override fun onServiceConnected(name: ComponentName?, service: IBinder?) = Unit
                        override fun onServiceDisconnected(name: ComponentName?) = Unit
                    }, Context.BIND_AUTO_CREATE)
            }
            val playing = player.getNullableMediaController()
            val pause = nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "PLAYER_LAYOUT_PLAYER_CONTROLS_PAUSE_BTN_TAG" }
            if (playing != null && playing.isPlaying && playing.currentPosition > 0 && pause && "Sounds of the Stars" in composeTexts()) break
        }
        val controller = player.getNullableMediaController()!!
        save(composeRoots().last() as View, "player")
        assertEquals("litres://audio/103/1003", controller.currentMediaItem?.localConfiguration?.uri.toString())
        assertEquals(null, controller.playerError)
        assertTrue("position ${controller.currentPosition}", controller.currentPosition > 0)
        assertTrue(controller.isPlaying)
        // Pause: the player's button (showing "pause" while it plays) stops the playback where it is.
        semantics("PLAYER_LAYOUT_PLAYER_CONTROLS_PAUSE_BTN_TAG")
        semantics("PLAYER_LAYOUT_PLAYER_CONTROLS_PLAY_PAUSE_BTN_ROOT_TAG").config[SemanticsActions.OnClick].action!!()
        for (step in 0 until 200) {
            if (!controller.isPlaying) break
            looper.idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        idle()
        save(composeRoots().last() as View, "player_paused")
        assertFalse(controller.isPlaying)
        shown { nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "PLAYER_LAYOUT_PLAYER_CONTROLS_PLAY_BTN_TAG" } }
        val paused = controller.currentPosition
        assertTrue("paused at $paused", paused in 1 until 3000)
        idle()
        assertEquals(paused, controller.currentPosition)
    }
}
