/*
 * Re-runs InfoForLoginLayoutKt.showDataLayout when its recompose scope is invalidated, reusing the
 * data state, callbacks, padding and enabled flag captured at construction. The Integer argument
 * from the runtime is not read; the stored changed flags with bit 0 set are passed instead, which
 * makes the layout recompose rather than skip. The callee therefore receives the same inputs it
 * had on its last composition.
 */
package ru.calvovel.android.ui.infoforlogin.presentation;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowDataLayoutRestartLambda implements Function2<Composer, Integer, Unit> {
    public final InfoForLoginCallbacks callbacks;
    public final boolean enabled;
    public final int changed;
    public final PaddingValues padding;
    public final InfoForLoginViewModel.UiState.Data uiState;

    public ShowDataLayoutRestartLambda(InfoForLoginViewModel.UiState.Data uiState, InfoForLoginCallbacks callbacks, PaddingValues padding, boolean enabled, int changed) {
        this.uiState = uiState;
        this.callbacks = callbacks;
        this.padding = padding;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        InfoForLoginLayoutKt.showDataLayout(this.uiState, this.callbacks, this.padding, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
