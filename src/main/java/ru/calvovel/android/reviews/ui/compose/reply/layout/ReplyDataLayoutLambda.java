/*
 * Restarts WriteReplyForCommentDataLayout with the reply data, state and callbacks captured at its
 * first call, so Compose can run it again on its own when that scope is recomposed. invoke only
 * adds the composer it receives and a refreshed changed mask.
 */
package ru.calvovel.android.reviews.ui.compose.reply.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentCallbacks;
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentUiState;

public final class ReplyDataLayoutLambda implements Function2 {
    public final WriteReplyForCommentUiState.WriteReplyForCommentData data;
    public final State state;
    public final WriteReplyForCommentCallbacks callbacks;
    public final int changed;

    public ReplyDataLayoutLambda(WriteReplyForCommentUiState.WriteReplyForCommentData data, State state, WriteReplyForCommentCallbacks callbacks, int changed) {
        this.data = data;
        this.state = state;
        this.callbacks = callbacks;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets the lowest bit of the captured mask, which Compose treats as forcing the call, and
        // then lets updateChangedFlags adjust the mask for the new run.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        WriteReplyForCommentDataLayoutKt.WriteReplyForCommentDataLayout(data, state, callbacks, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
