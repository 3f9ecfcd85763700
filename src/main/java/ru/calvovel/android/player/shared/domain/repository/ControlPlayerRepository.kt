/*
 * Defines player control: getting and releasing a Media3 controller, starting a book or a chosen
 * chapter, pausing, stopping, seeking and playback speed. The controller and the stop reason are
 * state flows, so observers always read the latest value.
 */
package ru.calvovel.android.player.shared.domain.repository

import androidx.media3.session.MediaController
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.player.shared.startplayingtracking.startfailtracker.models.ReasonToStop

interface ControlPlayerRepository {
    val mediaControllerFlow: StateFlow<MediaController?>
    fun getNullableMediaController(): MediaController?
    suspend fun initAndGetMediaController(): MediaController?
    fun releaseMediaController()

    suspend fun play(bookId: Long?, forFragment: Boolean)
    /**
     * startAtInSec is in seconds and defaults to 0; this takes a chapter index, while
     * playChapterById takes a chapter id.
     */
    suspend fun playChapter(bookId: Long, chapterIndex: Int, startAtInSec: Long = 0L)
    suspend fun playChapterById(bookId: Long, chapterId: Long, startAtInSec: Long = 0L)
    suspend fun initPlayerLastBook()
    suspend fun pause()
    suspend fun stop()
    suspend fun stopAndClean(reasonToStop: ReasonToStop)
    val reasonToStopFlow: StateFlow<ReasonToStop?>

    suspend fun seekForwardIncrement()
    suspend fun seekBackIncrement()
    suspend fun seekTo(position: Long)
    suspend fun seekNextChapter()
    suspend fun seekPrevChapter()
    suspend fun setPlaybackSpeed(speed: Float)
    suspend fun getPlaybackSpeed(): Float?
}
