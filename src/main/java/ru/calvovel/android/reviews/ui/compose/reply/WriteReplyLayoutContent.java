/*
 * Captures the full argument set of WriteReplyForCommentLayout, including the ui state, an extra
 * State, the snackbar host state, focus requester and callbacks, and re-invokes that layout when
 * called with a Composer. The integer passed to invoke is unboxed and discarded; only the stored
 * flags matter.
 */
package ru.calvovel.android.reviews.ui.compose.reply;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WriteReplyLayoutContent implements Function2 {
    public final WriteReplyForCommentCallbacks callbacks;
    public final FocusRequester focusRequester;
    public final WriteReplyForCommentUiState uiState;
    public final int changedFlags;
    public final State state;
    public final SnackbarHostState snackbarHostState;

    /**
     * Constructor parameters are in the same order as the layout call below, although the fields
     * are assigned in another order.
     */
    public WriteReplyLayoutContent(WriteReplyForCommentUiState uiState, State state, SnackbarHostState snackbarHostState, FocusRequester focusRequester, WriteReplyForCommentCallbacks callbacks, int changedFlags) {
        this.state = state;
        this.snackbarHostState = snackbarHostState;
        this.callbacks = callbacks;
        this.focusRequester = focusRequester;
        this.uiState = uiState;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        State state = this.state;
        SnackbarHostState snackbarHostState = this.snackbarHostState;
        WriteReplyForCommentCallbacks callbacks = this.callbacks;
        FocusRequester focusRequester = this.focusRequester;
        WriteReplyForCommentUiState uiState = this.uiState;
        int changedFlags = this.changedFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into the stored flags before updateChangedFlags adjusts them; the result
        // is the only flags value the layout receives.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        WriteReplyForCommentLayoutKt.WriteReplyForCommentLayout(uiState, state, snackbarHostState, focusRequester, callbacks, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
