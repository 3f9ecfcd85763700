package ru.calvovel.android.jobs

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.playerx.downloader.service.AudioDownloadService
import java.time.Duration

/**
 * Downloading for offline listening: the player's download button queues the book's chapter files in the media3
 * download manager (litres://audio/103/<file id>, resolved to the listen host when fetched) and asks its download
 * service to resume. The system's part: the download service the app starts is created. (The file's bytes come from
 * the listen host through the player's own OkHttp client, which has no UI-test hook, so the download can't end here.)
 */
class DownloadJobTest : JobTest() {
    @Test
    fun playersDownloadButtonQueuesTheChapters() {
        start()
        listen()
        onWifi()
        val app = RuntimeEnvironment.getApplication()
        val downloads = GlobalContext.get().get<DownloadManager>(named("download_manager"))
        val queued = java.util.Collections.synchronizedList(mutableListOf<String>())
        val watchDownloads = object : DownloadManager.Listener {
            override fun onDownloadChanged(manager: DownloadManager, download: Download, finalException: Exception?) {
                queued += download.request.uri.toString()
            }
        }
        downloads.addListener(watchDownloads)
        queued += downloads.currentDownloads.map { it.request.uri.toString() }
        // (ten seconds into playback the player itself queues the chapter playing; when a slow run gets there first, the
        // button shows that download's progress)
        nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "DOWNLOAD_BTN_DOWNLOAD_ICON_TAG" }
            ?.let { it.config[SemanticsActions.OnClick].action!!() } ?: semantics("DOWNLOAD_BTN_PROGRESS_INDICATOR_TAG")
        var downloadService: Intent? = null
        repeat(50) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val started = generateSequence { shadowOf(app).nextStartedService }.toList()
            if (downloadService == null) downloadService = started.firstOrNull { it.component?.className == AudioDownloadService::class.java.name }
                ?.also { Robolectric.buildService(AudioDownloadService::class.java, it).create().startCommand(0, 1) }
        }
        downloads.removeListener(watchDownloads)
        save(name = "player_download")
        assertEquals(DownloadService.ACTION_RESUME_DOWNLOADS, downloadService?.action)
        assertTrue(queued.toString(), "litres://audio/103/1003" in queued)
    }
}
