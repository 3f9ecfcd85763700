/*
 * Replays one EditMailScreen call with its stored Koin scope and view model whenever Compose
 * invokes the instance with a Composer.
 */
package ru.calvovel.android.attachmail.presentation.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

public final class EditMailScreenLambda implements Function2 {
    public final int changed;
    /**
     * Default-argument mask, forwarded unchanged after the flags.
     */
    public final int defaults;
    public final Scope scope;
    public final EditMailViewModel viewModel;

    public EditMailScreenLambda(Scope scope, EditMailViewModel editMailViewModel, int changed, int defaults) {
        this.scope = scope;
        this.viewModel = editMailViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on before conversion; for example, changed = 4 becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        EditMailScreenKt.EditMailScreen(this.scope, this.viewModel, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
