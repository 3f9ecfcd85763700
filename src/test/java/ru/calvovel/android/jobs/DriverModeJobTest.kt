package ru.calvovel.android.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowAudioTrack
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository

/**
 * The player's driver mode: on the bought audiobook's player (after `listen()`, paused near the start of its three
 * seconds) the driver-mode button opens it with the book's title on its cover (the stand-in's, the placeholder's colour
 * while it loads); its seek-forward button moves the playback on to the chapter's end, and its close button returns to
 * the player.
 */
class DriverModeJobTest : JobTest() {
    @After
    fun quiet() = ShadowAudioTrack.removeAudioDataListener(speaker)

    @Test
    fun driverModeSeeksAndCloses() {
        start()
        listen()
        val controller = GlobalContext.get().get<ControlPlayerRepository>().getNullableMediaController()!!
        fun described(text: String) = nodes().firstOrNull { text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        tapTag("PLAYER_LAYOUT_PLAYER_DRIVER_MODE_TAG")
        shown { described("Sounds of the Stars") }
        val root = composeRoots().last()
        val sheet = root as View
        save(sheet, "driver_mode")
        assertTrue("cover pixels", covered(103, sheet))
        // Seek forward: on to the chapter's end.
        assertTrue("at ${controller.currentPosition}", controller.currentPosition < 1000)
        val forward = main.getString(ru.calvovel.android.strings.R.string.seek_forward_content_description)
        generateSequence(described(forward)) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        idle()
        shown { controller.currentPosition.takeIf { it >= 1000 } } // (once the player has moved on)
        assertTrue("at ${controller.currentPosition}", controller.currentPosition in 2900..3000)
        // The close button (the sheet's topmost clickable) returns to the player.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        walk(root.semanticsOwner.unmergedRootSemanticsNode).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .minBy { it.boundsInRoot.top }.config[SemanticsActions.OnClick].action!!()
        idle()
        assertTrue(root !in composeRoots())
        assertTrue(composeTexts().toString(), "Sounds of the Stars" in composeTexts())
    }
}
