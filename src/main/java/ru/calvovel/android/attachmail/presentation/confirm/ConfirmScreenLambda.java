/*
 * Holds the arguments of one of three composable calls and replays that call when Compose invokes
 * the instance with a Composer. The kind field picks the target: 0 runs ConfirmMailScreen, 1 runs
 * RecoverPasswordScreen, and any other value runs TransparentSubscribeButton. Each branch casts
 * the three stored objects to the types its target expects. A mismatch between kind and the stored
 * objects therefore throws ClassCastException only when invoke runs.
 */
package ru.calvovel.android.attachmail.presentation.confirm;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.auth.presentation.password.restore.RecoverPasswordScreenKt;
import ru.calvovel.android.auth.presentation.password.restore.RecoverPasswordViewModel;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonKt;
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState;

public final class ConfirmScreenLambda implements Function2 {
    // Selects which composable this instance restarts
    public final int kind;
    /**
     * Change-flag bits of the call being replayed; invoke sets bit 0 and passes the result through
     * updateChangedFlags before forwarding it.
     */
    public final int changed;
    /**
     * Default-argument mask, forwarded unchanged as the last argument.
     */
    public final int defaults;
    public final Object host;
    public final Object model;
    public final Object handler;

    /**
     * Fixes kind at 1, so this instance always replays RecoverPasswordScreen. The navigator goes
     * into handler and the view model into model, which matches how case 1 reads them.
     */
    public ConfirmScreenLambda(Scope scope, ComposeFeatureNavigator composeFeatureNavigator, RecoverPasswordViewModel recoverPasswordViewModel, int changed, int defaults) {
        this.kind = 1;
        this.host = scope;
        this.handler = composeFeatureNavigator;
        this.model = recoverPasswordViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind comes from the caller. The parameter order differs from the field order: changed comes
     * first, kind fifth and handler last.
     */
    public ConfirmScreenLambda(int changed, Object host, int defaults, Object model, int kind, Object handler) {
        this.kind = kind;
        this.host = host;
        this.model = model;
        this.handler = handler;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // The second argument must be an Integer: it is unboxed and discarded, so null or
                // another type fails here. The forwarded flags come only from the stored changed
                // value.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Example: with changed = 6, 6 | 1 = 7 goes into updateChangedFlags, while
                // defaults is passed through untouched.
                ConfirmMailScreenKt.ConfirmMailScreen((Scope) this.host, (ConfirmMailViewModel) this.model, (ComposeFeatureNavigator) this.handler, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RecoverPasswordScreenKt.RecoverPasswordScreen((Scope) this.host, (ComposeFeatureNavigator) this.handler, (RecoverPasswordViewModel) this.model, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Every kind other than 0 or 1 lands here, so an unknown kind is not rejected. In that
            // case host must be a Modifier, model a TransparentSubscribeButtonState and handler a
            // Function0.
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TransparentSubscribeButtonKt.TransparentSubscribeButton((Modifier) this.host, (TransparentSubscribeButtonState) this.model, (Function0) this.handler, composer3, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
