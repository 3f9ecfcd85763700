/*
 * Holds the arguments of one ReaderProgress call so Compose can call it again when its scope
 * restarts. invoke replays the same modifier, color, progress and masks through the Composer it is
 * given.
 */
package ru.calvovel.android.reader.uikit.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReaderProgressLambda implements Function2 {
    /**
     * Change mask from the first call. invoke sets its lowest bit, which Compose reads as a
     * request to recompose rather than skip.
     */
    public final int $$changedFlags;
    /**
     * Mask of the parameters left at their defaults, passed on unchanged so the replayed call
     * resolves defaults the same way.
     */
    public final int $$defaultFlags;
    public final Color $color;
    public final Modifier $modifier;
    public final float $progress;

    public ReaderProgressLambda(Modifier modifier, Color color, float progress, int changedFlags, int defaultFlags) {
        this.$modifier = modifier;
        this.$color = color;
        this.$progress = progress;
        this.$$changedFlags = changedFlags;
        this.$$defaultFlags = defaultFlags;
    }

    /**
     * The second argument is unboxed but not used, and the masks captured at construction are
     * passed instead.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Re-runs the composable when its recompose scope restarts
        ReaderProgressKt.ReaderProgress_DHg2fGA(this.$modifier, this.$color, this.$progress, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1), this.$$defaultFlags);
        return Unit.INSTANCE;
    }
}
