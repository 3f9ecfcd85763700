/*
 * Reads the audio bitrate of the media in the player controller, converted from bits to kilobits
 * per second. invoke calls getBitrateFromPlayer, which reads the controller's current track groups
 * on the UI dispatcher. The list overload picks the first audio group, and the TrackGroup overload
 * lists each format's bitrate. The first positive value wins, and any missing piece yields 0.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.usecases

import androidx.annotation.OptIn
import androidx.media3.common.C.TRACK_TYPE_AUDIO
import androidx.media3.common.MediaItem
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository

class GetBitrateUseCase(
    private val playerRepository: ControlPlayerRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    private fun collectBitrate(groups: List<Tracks.Group>?): List<Int> {
        // Only the first audio group is used. A null list or the lack of an audio group gives an
        // empty list.
        return groups?.filter {
            it.type == TRACK_TYPE_AUDIO
        }?.firstOrNull()?.mediaTrackGroup?.let(::collectBitrate) ?: emptyList()
    }

    @OptIn(UnstableApi::class)
    private fun collectBitrate(trackGroup: TrackGroup?): List<Int> {
        val bitrateList = mutableListOf<Int>()
        if (trackGroup == null) return bitrateList

        repeat(trackGroup.length) { i ->
            bitrateList.add(trackGroup.getFormat(i).bitrate)
        }
        return bitrateList
    }

    @OptIn(UnstableApi::class)
    private suspend fun getBitrateFromPlayer(mediaItem: MediaItem): Int? {
        // An item with no local configuration returns null, which invoke turns into 0.
        if (mediaItem.localConfiguration == null) return null
        // Controller state is read on the UI dispatcher. A null controller gives null groups.
        val groups = withContext(coroutineDispatcherProvider.ui()) {
            playerRepository.mediaControllerFlow.value?.currentTracks?.groups
        }
        // Non-positive entries are skipped, since Media3 marks an unknown bitrate with a negative
        // value.
        return collectBitrate(groups).firstOrNull { it > 0 }
    }

    suspend operator fun invoke(mediaItem: MediaItem): Int {
        // Integer division, so 128000 becomes 128 and 999 becomes 0.
        return (getBitrateFromPlayer(mediaItem) ?: 0) / DIVIDER_BITRATE
    }

    private companion object {
        @Deprecated("Will be taken from media item")
        const val DIVIDER_BITRATE = 1000
    }
}
