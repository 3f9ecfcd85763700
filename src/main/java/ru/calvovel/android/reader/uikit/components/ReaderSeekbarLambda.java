/*
 * Captures the arguments of one ReaderSeekbar call so Compose can replay it when the scope
 * restarts. The value, max, step and enabled inputs are held as State holders, so the replay hands
 * over the holders themselves, not values read at capture time.
 */
package ru.calvovel.android.reader.uikit.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReaderSeekbarLambda implements Function2 {
    /**
     * Change mask from the original call. Its lowest bit is set on every replay so Compose
     * recomposes instead of skipping.
     */
    public final int $$changedFlags;
    /**
     * Defaults mask, forwarded unchanged on each replay.
     */
    public final int $$defaultFlags;
    public final Function0 $onFinished;
    public final Function1 $onValueChange;
    public final Modifier $modifier;
    public final State $maxState;
    public final State $enabledState;
    public final State $stepState;
    public final State $valueState;

    public ReaderSeekbarLambda(State valueState, State maxState, Function1 onValueChange, Function0 onFinished, Modifier modifier, State stepState, State enabledState, int changedFlags, int defaultFlags) {
        this.$valueState = valueState;
        this.$maxState = maxState;
        this.$onValueChange = onValueChange;
        this.$onFinished = onFinished;
        this.$modifier = modifier;
        this.$stepState = stepState;
        this.$enabledState = enabledState;
        this.$$changedFlags = changedFlags;
        this.$$defaultFlags = defaultFlags;
    }

    /**
     * Ignores the changed value it is given and rebuilds the call from the captured fields alone.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        float thumbSize = ReaderSeekbarKt.seekbarThumbSize;
        ReaderSeekbarKt.ReaderSeekbar(this.$valueState, this.$maxState, this.$onValueChange, this.$onFinished, this.$modifier, this.$stepState, this.$enabledState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1), this.$$defaultFlags);
        // Returns Unit because Function2 must yield a result.
        return Unit.INSTANCE;
    }
}
