/*
 * Copies whether the sync text position state has a connected book into the reader bridge's sync
 * audio flag while the activity is started.
 */
package ru.calvovel.android.reader.readernew

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Tracks whether a synced audio book is connected while the activity is at least started.
 */
internal class NewAdsReaderViewActivityObserveSyncAudioPlayerStateClosure(
    private val activity: NewAdsReaderViewActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Mapping to a boolean and deduplicating means the bridge is called only when the flag
            // flips, such as from false to true.
            activity.syncTextPositionViewModel.uiState
                .map { it.connectedBook != null }
                .distinctUntilChanged()
                .collect { hasSyncAudio -> activity.readerBridge.setHasSyncAudio(hasSyncAudio) }
        }
    }
}
