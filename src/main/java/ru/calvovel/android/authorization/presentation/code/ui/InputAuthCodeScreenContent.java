/*
 * Captures a Koin scope, the code input view model and the two Compose masks. It redraws
 * InputAuthCodeScreen with them each time Compose invokes it with a Composer.
 */
package ru.calvovel.android.authorization.presentation.code.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.authorization.presentation.code.InputCodeViewModel;

public final class InputAuthCodeScreenContent implements Function2 {
    public final Scope scope;
    public final InputCodeViewModel viewModel;
    /**
     * The change mask, which gets its low bit set and goes through updateChangedFlags on replay.
     */
    public final int changed;
    /**
     * The defaults mask, forwarded untouched so defaulted parameters stay defaulted.
     */
    public final int defaults;

    public InputAuthCodeScreenContent(Scope scope, InputCodeViewModel inputCodeViewModel, int i, int i2) {
        this.scope = scope;
        this.viewModel = inputCodeViewModel;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is ignored.
        InputAuthCodeScreenKt.InputAuthCodeScreen(this.scope, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
