/*
 * Flow collector that drives the global progress dialog from a History of ReaderSyncTextState
 * values. The dialog is shown while the current go-to-player state is Loading, and closed when the
 * previous state was Loading and the current one is not. A single shared INSTANCE is exposed.
 */
package ru.calvovel.android.reader.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import ru.calvovel.android.book.sync.position.ui.GoToPlayerState;
import ru.calvovel.android.book.sync.position.ui.ReaderSyncTextState;
import ru.calvovel.android.core.extentions.History;
import ru.calvovel.android.ui.dialogs.LTDialog;

public final class ReaderSyncProgressCollector<T> implements FlowCollector {
    public static final ReaderSyncProgressCollector INSTANCE = new ReaderSyncProgressCollector<>();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        History history = (History)value;
        ReaderSyncTextState state = (ReaderSyncTextState)history.getCurrent();
        GoToPlayerState playerState = state.getGoToPlayerState();
        if(playerState instanceof GoToPlayerState.Loading) {
            LTDialog.showProgressDialog();
            return Unit.INSTANCE;
        }

        // Closing depends on the previous state, so a first non-Loading emission with no previous
        // state closes nothing.
        state = (ReaderSyncTextState)history.getPrevious();
        if(state != null) {
            GoToPlayerState previousPlayerState = state.getGoToPlayerState();
            if(previousPlayerState instanceof GoToPlayerState.Loading) {
                LTDialog.closeProgressDialog();
            }
        }

        return Unit.INSTANCE;
    }
}
