/*
 * Replays a ConfirmPhoneNumberScreen call when the Compose runtime recomposes its scope. It passes
 * back the Koin scope, view model and source, together with the stored changed and default masks.
 */
package ru.calvovel.android.ralvano.presentation.confirm;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.core.models.auth.RalvaNoSource;

public final class ConfirmPhoneContentLambda implements Function2 {
    public final Scope scope;

    public final ConfirmPhoneNumberViewModel viewModel;

    public final RalvaNoSource source;

    public final int changed;

    /**
     * Default-parameter mask from the original call, passed on as is so that parameters omitted
     * then are again filled with their defaults.
     */
    public final int defaults;

    public ConfirmPhoneContentLambda(Scope scope, ConfirmPhoneNumberViewModel confirmPhoneNumberViewModel, RalvaNoSource ralvaNoSource, int i, int i2) {
        this.scope = scope;
        this.viewModel = confirmPhoneNumberViewModel;
        this.source = ralvaNoSource;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        ConfirmPhoneNumberScreenKt.ConfirmPhoneNumberScreen(this.scope, this.viewModel, this.source, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
