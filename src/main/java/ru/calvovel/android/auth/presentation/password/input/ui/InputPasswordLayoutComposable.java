/*
 * Re-invokes InputPasswordLayout with the state, enabled flag, password text, visibility flag,
 * failure and callbacks captured at construction. It passes along the Composer supplied to invoke.
 * Only the changed mask is rebuilt on each call. There is no defaults mask, so all six values are
 * always passed explicitly.
 */
package ru.calvovel.android.auth.presentation.password.input.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.authorization.models.failures.AuthInputPasswordFailure;

public final class InputPasswordLayoutComposable implements Function2 {
    public final State state;
    public final boolean isEnabled;
    public final String password;
    public final boolean isPasswordVisible;
    public final AuthInputPasswordFailure failure;
    public final InputPasswordCallbacks passwordCallbacks;
    public final int changed;

    public InputPasswordLayoutComposable(State state, boolean isEnabled, String password, boolean isPasswordVisible, AuthInputPasswordFailure authInputPasswordFailure, InputPasswordCallbacks inputPasswordCallbacks, int changed) {
        this.state = state;
        this.isEnabled = isEnabled;
        this.password = password;
        this.isPasswordVisible = isPasswordVisible;
        this.failure = authInputPasswordFailure;
        this.passwordCallbacks = inputPasswordCallbacks;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        AuthInputPasswordFailure authInputPasswordFailure = this.failure;
        InputPasswordCallbacks inputPasswordCallbacks = this.passwordCallbacks;
        String password = this.password;
        boolean isPasswordVisible = this.isPasswordVisible;
        boolean isEnabled = this.isEnabled;
        State state = this.state;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed argument is only unboxed, so a null or non-Integer throws, and its value is
        // unused; the stored mask with bit 0 forced on is what reaches updateChangedFlags, so 0
        // becomes 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments follow the layout's parameter order, not the order of the locals read above.
        InputPasswordLayoutKt.InputPasswordLayout(state, isEnabled, password, isPasswordVisible, authInputPasswordFailure, inputPasswordCallbacks, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
