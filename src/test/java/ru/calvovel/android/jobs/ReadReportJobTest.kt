package ru.calvovel.android.jobs

import androidx.media3.common.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import java.time.Duration

/**
 * Listening sends a read report: the reader plays the bought audiobook's chapter to its end; the player's progress
 * tracker saves the seconds listened, and once the device is on a network the read-report work that the player queued
 * (WorkManager: aggregated, then sent) posts them to the stand-in, which keeps them.
 */
class ReadReportJobTest : JobTest() {
    @Test
    fun listeningSendsAReadReport() {
        start()
        listen()
        // The reader plays the chapter on to its end (three seconds; the tracker counts whole seconds).
        tapTag("PLAYER_LAYOUT_PLAYER_CONTROLS_PLAY_PAUSE_BTN_ROOT_TAG")
        val controller = GlobalContext.get().get<ControlPlayerRepository>().getNullableMediaController()!!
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
        save(name = "read-report")
        assertTrue(posted.toString(), "/foundation/api/statistics/arts/audio" in posted)
        val report = standIn.readReports.single()
        assertEquals(report.toString(), "103", report["art_id"].toString())
        assertEquals(report.toString(), "3", report["seconds"].toString())
    }
}
