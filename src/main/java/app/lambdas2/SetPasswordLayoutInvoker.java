/*
 * Captures every argument SetPasswordLayout needs when the object is constructed. Each invoke
 * replays them with the Composer it is given, so the same password state, confirm state, flags,
 * error and callbacks are reused on every call. The second argument is ignored and the result is
 * Unit.
 */
package app.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.password.set.ui.SetPasswordCallbacks;
import ru.calvovel.android.auth.presentation.password.set.ui.SetPasswordLayoutKt;
import ru.calvovel.android.authorization.models.failures.AuthSetNewPasswordFailure;

public final class SetPasswordLayoutInvoker implements Function2 {
    public final SetPasswordCallbacks callbacks;
    public final int changedFlags;
    public final State confirmState;
    public final boolean enabled;
    public final AuthSetNewPasswordFailure error;
    public final boolean isRequestInProcess;
    public final State passwordState;

    /**
     * The parameters come in the same order SetPasswordLayout takes them, with changedFlags last.
     * The error may be any AuthSetNewPasswordFailure value passed in and is forwarded unchanged.
     */
    public SetPasswordLayoutInvoker(State passwordState, State confirmState, boolean enabled, boolean isRequestInProcess, AuthSetNewPasswordFailure authSetNewPasswordFailure, SetPasswordCallbacks setPasswordCallbacks, int changedFlags) {
        this.passwordState = passwordState;
        this.confirmState = confirmState;
        this.enabled = enabled;
        this.isRequestInProcess = isRequestInProcess;
        this.error = authSetNewPasswordFailure;
        this.callbacks = setPasswordCallbacks;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument or a non-Integer second argument throws ClassCastException
        // before the layout is called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the stored flags is set before updateChangedFlags, so stored flags of 0 are
        // passed in as 1.
        SetPasswordLayoutKt.SetPasswordLayout(this.passwordState, this.confirmState, this.enabled, this.isRequestInProcess, this.error, this.callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
