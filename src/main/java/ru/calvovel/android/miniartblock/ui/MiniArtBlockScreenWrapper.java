/*
 * Redraws MiniArtBlockScreenKt.MiniArtBlockScreen with the captured callbacks and view model under
 * the Composer given to invoke, and returns Unit.
 */
package ru.calvovel.android.miniartblock.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MiniArtBlockScreenWrapper implements Function2 {
    public final /* synthetic */ MiniArtBlockCallbacks callbacks;
    public final /* synthetic */ int changed;
    public final /* synthetic */ MiniArtBlockViewModel viewModel;
    public final /* synthetic */ int defaults;

    public /* synthetic */ MiniArtBlockScreenWrapper(MiniArtBlockCallbacks miniArtBlockCallbacks, MiniArtBlockViewModel miniArtBlockViewModel, int i, int i2) {
        this.callbacks = miniArtBlockCallbacks;
        this.viewModel = miniArtBlockViewModel;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only changed gets bit 0 set through updateChangedFlags; defaults is passed exactly as
        // captured.
        MiniArtBlockScreenKt.MiniArtBlockScreen(this.callbacks, this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
