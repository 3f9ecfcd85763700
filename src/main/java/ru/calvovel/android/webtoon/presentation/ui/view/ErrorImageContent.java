/*
 * Replays an ErrorImage_6a0pyJM call with the captured retry callback, modifier and alpha, drawing
 * with the Composer handed to invoke. The Integer argument is unboxed and then dropped.
 */
package ru.calvovel.android.webtoon.presentation.ui.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorImageContent implements Function2 {
    /**
     * Handed to ErrorImage_6a0pyJM as is; this class never calls it.
     */
    public final Function0 onRetry;
    public final Modifier modifier;
    public final float alpha;
    public final int changedBits;
    public final int defaultBits;

    public ErrorImageContent(Function0 onRetry, Modifier modifier, float alpha, int changedBits, int defaultBits) {
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.alpha = alpha;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // The captured mask, with bit 0 set, is adjusted by updateChangedFlags before the call;
        // defaultBits is forwarded unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ContentItemsKt.ErrorImage_6a0pyJM(onRetry, modifier, alpha, composer, updateChangedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}
