/*
 * Passes each emitted sync text state to the activity's handleGoToPlayerState, one call per value,
 * in emission order.
 */
package ru.calvovel.android.reader.readernew

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.book.sync.position.ui.ReaderSyncTextState

class NewAdsReaderViewActivityObserveSyncAudioPlayerStateInlinedObserveClosure(val context: NewAdsReaderViewActivity) : FlowCollector<ReaderSyncTextState> {
    override suspend fun emit(value: ReaderSyncTextState) {
        context.handleGoToPlayerState(value)
    }
}
