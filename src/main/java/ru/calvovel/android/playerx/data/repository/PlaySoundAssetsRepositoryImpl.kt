/*
 * Plays a short sound from the app assets on the UI dispatcher. If the book controller is playing,
 * it is paused first. The call suspends for the length of the sound, and the MediaPlayer is
 * released in every case.
 */
package ru.calvovel.android.playerx.data.repository

import android.content.Context
import android.media.MediaPlayer

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.playerx.domain.repository.PlaySoundAssetsRepository

class PlaySoundAssetsRepositoryImpl(
    private val controlPlayerRepository: ControlPlayerRepository,
    private val context: Context,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : PlaySoundAssetsRepository {

    override suspend fun playSound(path: String) {
        // Both the controller and MediaPlayer are used from the UI dispatcher.
        withContext(coroutineDispatcherProvider.ui()) {

            val controller = controlPlayerRepository.mediaControllerFlow.value
            // A null controller means nothing to pause, and the sound still plays.
            if (controller?.isPlaying == true) {
                controller.pause()
            }

            // Any error while opening, preparing or playing is caught here, so the caller never
            // sees an exception.
            runCatching {
                val sfx = MediaPlayer()
                try {
                val assetFileDescriptor = context.assets.openFd(path)

                with(sfx) {
                    setDataSource(
                        assetFileDescriptor.fileDescriptor,
                        assetFileDescriptor.startOffset,
                        assetFileDescriptor.length
                    )
                    assetFileDescriptor.close()
                    // The prepare call is synchronous, so the duration is known by the time the
                    // delay reads it.
                    prepare()
                    setVolume(1F, 1F)
                    isLooping = false
                    start()
                }

                // Suspend until the sound has finished playing
                withContext(coroutineDispatcherProvider.io()) {
                    // Waits out the sound length; the MediaPlayer is then released, but book
                    // playback does not resume afterwards.
                    delay(sfx.duration.toLong())
                }
                } finally {
                    // Runs after the delay, or early if opening or preparing fails, so each
                    // MediaPlayer created here is freed.
                    sfx.release()
                }
            }.onFailure {
                // A failure is only printed, and nothing is returned to the caller.
                it.printStackTrace()
            }

        }
    }
}
