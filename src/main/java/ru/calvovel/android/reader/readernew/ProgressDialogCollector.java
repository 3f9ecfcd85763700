/*
 * Mirrors the go-to-player loading state onto a global progress dialog. Each emitted History pairs
 * the current and previous ReaderSyncTextState.
 */
package ru.calvovel.android.reader.readernew;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import ru.calvovel.android.book.sync.position.ui.GoToPlayerState;
import ru.calvovel.android.book.sync.position.ui.ReaderSyncTextState;
import ru.calvovel.android.core.extentions.History;
import ru.calvovel.android.ui.dialogs.LTDialog;

public final class ProgressDialogCollector<T> implements FlowCollector {
    /**
     * Holds no state, so one shared instance can serve every collection.
     */
    public static final ProgressDialogCollector instance = new ProgressDialogCollector();

    @Override
    public final Object emit(Object obj, Continuation frame) {
        History<ReaderSyncTextState> sync = (History) obj;
        if (sync.getCurrent().getGoToPlayerState() instanceof GoToPlayerState.Loading) {
            // Runs on every emission whose current state is Loading, not only on the first one.
            LTDialog.showProgressDialog();
        } else {
            ReaderSyncTextState previous = sync.getPrevious();
            // Closes only on the step out of Loading. A null previous counts as not loading, so
            // repeated or first non-loading emissions leave the dialog alone.
            if ((previous != null ? previous.getGoToPlayerState() : null) instanceof GoToPlayerState.Loading) {
                LTDialog.closeProgressDialog();
            }
        }
        return Unit.INSTANCE;
    }
}
