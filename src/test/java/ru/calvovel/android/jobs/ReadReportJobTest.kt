package ru.calvovel.android.jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.media3.common.Player
import org.koin.core.context.GlobalContext
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import java.time.Duration

/**
 * Listening sends a read report: the reader plays the bought audiobook's chapter from two thirds to its end; the player's progress
 * tracker saves the seconds listened, and once the device is on a network the read-report work that the player queued
 * (WorkManager: aggregated, then sent) posts them to the stand-in, which keeps them.
 */
class ReadReportJobTest : JobTest() {
    @Test
    fun listeningSendsAReadReport() {
        start()
        listen()
        // The reader moves the seek bar to two thirds of the chapter (three seconds) and plays it on to its end: the
        // tracker counts the whole seconds from where the listening started.
        val controller = GlobalContext.get().get<ControlPlayerRepository>().getNullableMediaController()!!
        val slider = semantics("PLAYER_LAYOUT_PLAYER_SLIDER_TAG")
        val range = slider.config[SemanticsProperties.ProgressBarRangeInfo].range
        slider.config[SemanticsActions.SetProgress].action!!(range.start + (range.endInclusive - range.start) * 2 / 3)
        idle()
        tapTag("PLAYER_LAYOUT_PLAYER_CONTROLS_PLAY_PAUSE_BTN_ROOT_TAG")
        for (step in 0 until 400) {
            if (controller.playbackState == Player.STATE_ENDED) break
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(Player.STATE_ENDED, controller.playbackState)
        // The tracker looks at the player's position every 30 s (the player's clock) and saves what was listened to.
        repeat(8) { looper.idleFor(Duration.ofSeconds(5)); Thread.sleep(100) }
        // The device's part: the network that the queued read-report work waits for.
        onWifi()
        for (step in 0 until 100) {
            if ("/foundation/api/statistics/arts/audio" in posted) break
            idle()
        }
        // (a read report has no screen of its own: the player shows the book listened to)
        save(composeRoots().last() as android.view.View, "read-report")
        assertTrue(posted.toString(), "/foundation/api/statistics/arts/audio" in posted)
        val report = standIn.readReports.single()
        assertEquals(report.toString(), "103", report["art_id"].toString())
        assertEquals(report.toString(), "1", report["seconds"].toString())
    }
}
