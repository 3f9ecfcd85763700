/*
 * Restarts LoadingReplyBox with the size captured from its first call. It matches the
 * loading-review restart lambda in this package except for the composable it calls.
 */
package ru.calvovel.android.reviews.ui.compose.reply.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReplyLoadingLayoutSecondaryLambda implements Function2 {
    public final float size;
    public final int changed;

    public ReplyLoadingLayoutSecondaryLambda(float size, int changed) {
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit marks the call as forced before updateChangedFlags prepares the mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        WriteReplyForCommentLoadingLayoutKt.LoadingReplyBox(size, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
