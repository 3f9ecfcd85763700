package ru.calvovel.android.jobs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.media3.common.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment

/**
 * The mini player: the reader plays the bought audiobook and goes back from the player; the mini player shows
 * over the bottom navigation with the book's title and chapter. Its play resumes the playback and its pause pauses it, its
 * "15" moves the position back, and a tap opens the player; back again, its close pauses the playback and hides it, and
 * it stays hidden.
 */
class MiniPlayerJobTest : JobTest() {
    @Test
    fun theMiniPlayerControlsThePlaybackAndCloses() {
        start()
        listen()
        val player = composeTexts()
        back()
        val mini = main.binding.miniPlayer
        // (a tap where the view shows, as a finger's down and up)
        fun tap(view: View) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) main.window.decorView.dispatchTouchEvent(
                MotionEvent.obtain(time, time + 50, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        shown { mini.root.takeIf { it.isShown && mini.tvTitle.text.toString() == "Sounds of the Stars" } }
        save(name = "mini_player")
        // (the chapter as the player names it)
        assertTrue(player.toString(), mini.tvRunningChapter.text.isNotBlank() && mini.tvRunningChapter.text.toString() in player)
        assertTrue(IntArray(2).also { mini.root.getLocationInWindow(it) }[1] + mini.root.height <= IntArray(2).also { navigation.getLocationInWindow(it) }[1])
        // Its play resumes the playback, its pause pauses it (each once the button shows the other icon), its "15" moves the
        // position back.
        fun icon() = find(mini.ivButtonPlayPause, ImageView::class.java)!!.drawable
        fun playPause(playing: Boolean) = icon().let { before ->
            tap(mini.ivButtonPlayPause)
            playerRuns { it.isPlaying == playing && icon() !== before }
        }
        playPause(true)
        val paused = playPause(false)
        assertEquals(Player.STATE_READY, paused.playbackState)
        val at = paused.currentPosition
        assertTrue("at $at", at > 0)
        tap(mini.ivButtonPlayFifteenSecBefore)
        playerRuns { it.currentPosition < at }
        assertEquals("15", mini.tvSeekValue.text.toString())
        // A tap opens the player; back from it, the mini player's close pauses the playback and hides it.
        tap(mini.tvTitle)
        shown { main.getCurrentFragment() as? ComposeFeatureHostFragment }
        back()
        shown { mini.root.takeIf { it.isShown } }
        playPause(true)
        tap(mini.btnMiniPlayerClose)
        // (its transition runs as the screen is drawn, a frame at each step)
        val frame = Canvas(Bitmap.createBitmap(mini.root.width, mini.root.height, Bitmap.Config.ARGB_8888))
        assertEquals(Player.STATE_READY, playerRuns { mini.root.draw(frame); !it.isPlaying && !mini.root.isShown }.playbackState)
        // It stays hidden on the other tabs.
        tab(ru.calvovel.android.R.ViewIds.nav_store)
        save(name = "mini_player_closed")
        assertFalse(mini.root.isShown)
    }
}
