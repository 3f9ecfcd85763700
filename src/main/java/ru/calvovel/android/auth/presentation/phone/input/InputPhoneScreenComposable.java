/*
 * Re-runs InputPhoneScreen with the Koin scope, view model and masks captured at construction,
 * using the Composer passed to invoke and returning Unit.
 */
package ru.calvovel.android.auth.presentation.phone.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

public final class InputPhoneScreenComposable implements Function2 {
    public final InputPhoneViewModel viewModel;
    public final int changed;
    public final Scope scope;
    public final int defaults;

    public InputPhoneScreenComposable(Scope scope, InputPhoneViewModel inputPhoneViewModel, int changed, int defaults) {
        this.scope = scope;
        this.viewModel = inputPhoneViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        InputPhoneViewModel inputPhoneViewModel = this.viewModel;
        Scope scope = this.scope;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the stored changed mask matters: bit 0 is set, so 8 becomes 9, and the result of
        // updateChangedFlags is passed on, while the incoming Integer is unboxed and ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InputPhoneScreenKt.InputPhoneScreen(scope, inputPhoneViewModel, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
