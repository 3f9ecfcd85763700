/*
 * Re-runs InputPasswordScreen with the Koin scope, view model and both masks captured when it was
 * built. It returns Unit, which fits Kotlin's two-argument function type taking a Composer and a
 * boxed changed value.
 */
package ru.calvovel.android.auth.presentation.password.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

public final class InputPasswordScreenComposable implements Function2 {
    public final InputPasswordViewModel viewModel;
    public final int changed;
    public final Scope scope;
    public final int defaults;

    public InputPasswordScreenComposable(Scope scope, InputPasswordViewModel inputPasswordViewModel, int changed, int defaults) {
        this.scope = scope;
        this.viewModel = inputPasswordViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        InputPasswordViewModel inputPasswordViewModel = this.viewModel;
        Scope scope = this.scope;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of the stored changed mask is set before updateChangedFlags, so 2 becomes 3; the
        // changed argument passed in is only unboxed and then dropped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InputPasswordScreenKt.InputPasswordScreen(scope, inputPasswordViewModel, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
