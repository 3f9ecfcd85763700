/*
 * Reacts to the go-to-player part of each reader sync state. When it is enabled and a book is
 * connected, the code starts audiobook playback for that book and closes the reader. When it
 * carries an error, the code shows a snackbar and then clears the error in the sync view model.
 */
package ru.calvovel.android.reader.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.calvovel.android.book.sync.position.ui.GoToPlayerState
import ru.calvovel.android.book.sync.position.ui.ReaderSyncTextState
import ru.calvovel.android.commons.baseui.extended.LitresSnackbar
import ru.calvovel.android.core.models.analytic.SourceInternal

class AdsReaderViewActivitySubscribeToSyncStatesInlinedObserveClosure2<T>(
    private val activity: AdsReaderViewActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = (value as ReaderSyncTextState).goToPlayerState
        if (state is GoToPlayerState.Enabled) {
            // Enabled with no connected book does nothing.
            value.connectedBook?.let {
                val bookId = it.hubId
                // Launched in the application scope on IO, so playback startup is not tied to this
                // activity, which is closed right after.
                activity.applicationScopeProvider.applicationScope.launch(Dispatchers.IO) {
                    activity.playAudioBookScenario(bookId, openPlayer = true, isFromSynchro = true, sourceInternal = SourceInternal.SynchroReader)
                }
                // Set before closeReaderIfNeed so that call sees the request to close.
                activity.shouldCloseReader = true
                activity.closeReaderIfNeed()
            }
        } else if (state is GoToPlayerState.Error) {
            // Expects provideViewForSnackbar to return a view at this point.
            LitresSnackbar.makeDefault(activity.provideViewForSnackbar()!!, state.code)
                .show()
            // Clearing the error stops the same error state from showing the snackbar again.
            activity.mSyncPositionViewModel.clearError()
        }
    }
}
