/*
 * Stores the data, callbacks and padding that one call of SolnoVioDataLayout needs, so Compose can
 * replay that call on recomposition with a fresh composer.
 */
package ru.calvovel.android.solnovio.ui.layout;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.solnovio.ui.SolnoVioCallbacks;
import ru.calvovel.android.solnovio.ui.SolnoVioUiState;

/**
 * Single-purpose recompose lambda re-invoking SolnoVioDataLayout with its captured
 * arguments.
 */
public final class SolnoVioDataLayoutLambda implements Function2 {

    public final SolnoVioUiState.SolnoVioData data;
    public final SolnoVioCallbacks callbacks;
    public final PaddingValues paddingValues;
    /**
     * The changed mask of the first call. Each replay ORs in bit 0 before updateChangedFlags but
     * leaves the stored value unchanged, so repeated invokes pass the same flags.
     */
    public final int changed;

    public SolnoVioDataLayoutLambda(SolnoVioUiState.SolnoVioData solnoVioData, SolnoVioCallbacks solnoVioCallbacks, PaddingValues paddingValues, int changed) {
        this.data = solnoVioData;
        this.callbacks = solnoVioCallbacks;
        this.paddingValues = paddingValues;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The int Compose passes as the second argument is unboxed only as a type check; its value
        // plays no part in the call.
        SolnoVioDataLayoutKt.SolnoVioDataLayout(this.data, this.callbacks, this.paddingValues, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
