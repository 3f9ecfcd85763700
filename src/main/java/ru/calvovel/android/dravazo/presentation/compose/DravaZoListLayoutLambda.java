/*
 * Re-invokes DravaZoListLayout during recomposition with the UI state, the two State holders and
 * the callbacks stored at construction, passing along the Composer it is given.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for DravaZoListLayout, keeping the original state objects so the re-run
 * reads their current values.
 */
public final class DravaZoListLayoutLambda implements Function2 {
    public final DravaZoListUiState uiState;
    public final State loadingState;
    public final State selectionState;
    public final DravaZoListCallbacks callbacks;
    /**
     * Flags recorded from the original call; they stay fixed for the life of the instance because
     * the field is final.
     */
    public final int changed;

    public DravaZoListLayoutLambda(DravaZoListUiState uiState, State loadingState, State selectionState, DravaZoListCallbacks callbacks, int changed) {
        this.uiState = uiState;
        this.loadingState = loadingState;
        this.selectionState = selectionState;
        this.callbacks = callbacks;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // Bit 0 is set so the runtime treats the re-run as forced; the other bits from the first
        // call are kept and then adjusted by updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DravaZoListLayoutKt.DravaZoListLayout(uiState, loadingState, selectionState, callbacks, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
