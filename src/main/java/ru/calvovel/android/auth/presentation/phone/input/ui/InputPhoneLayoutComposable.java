/*
 * Re-invokes InputPhoneLayout with the phone text, enabled and loading flags, placeholder,
 * failure, callbacks and tail icon captured when it was built. Each call uses the Composer given
 * to invoke and a changed mask rebuilt from the stored one. No defaults mask is kept, so all seven
 * values are always passed.
 */
package ru.calvovel.android.auth.presentation.phone.input.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.authorization.models.failures.AuthInputPhoneFailure;

public final class InputPhoneLayoutComposable implements Function2 {
    public final String phone;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final String placeholder;
    public final AuthInputPhoneFailure failure;
    public final InputPhoneCallbacks callbacks;
    /**
     * Kept boxed and forwarded without unboxing, so a null here reaches the layout as null rather
     * than throwing.
     */
    public final Integer tailIcon;
    public final int changed;

    public InputPhoneLayoutComposable(String phone, boolean isEnabled, boolean isLoading, String placeholder, AuthInputPhoneFailure authInputPhoneFailure, InputPhoneCallbacks inputPhoneCallbacks, Integer tailIcon, int changed) {
        this.phone = phone;
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
        this.placeholder = placeholder;
        this.failure = authInputPhoneFailure;
        this.callbacks = inputPhoneCallbacks;
        this.tailIcon = tailIcon;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        AuthInputPhoneFailure authInputPhoneFailure = this.failure;
        InputPhoneCallbacks inputPhoneCallbacks = this.callbacks;
        Integer tailIcon = this.tailIcon;
        boolean isLoading = this.isLoading;
        String phone = this.phone;
        boolean isEnabled = this.isEnabled;
        String placeholder = this.placeholder;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is ORed into the stored mask before updateChangedFlags, so 16 becomes 17; the
        // changed argument to invoke is unboxed and discarded.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Positional arguments must stay in the layout's order; phone and placeholder are both
        // String, so swapping them would still compile.
        InputPhoneLayoutKt.InputPhoneLayout(phone, isEnabled, isLoading, placeholder, authInputPhoneFailure, inputPhoneCallbacks, tailIcon, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
