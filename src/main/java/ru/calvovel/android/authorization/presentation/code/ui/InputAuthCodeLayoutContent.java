/*
 * Replays InputAuthCodeLayout with the captured timer state, code state, user login, four status
 * flags, verify failure, callback bundle and phone-login flag, plus the change mask. This happens
 * each time Compose calls it with a Composer. No defaults mask is kept, because the layout takes
 * none.
 */
package ru.calvovel.android.authorization.presentation.code.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.authorization.models.failures.AuthVerifyOtpFailure;
import ru.calvovel.android.authorization.presentation.code.TimerCodeState;
import ru.calvovel.android.core.models.auth.UserAuthLogin;

public final class InputAuthCodeLayoutContent implements Function2 {
    public final TimerCodeState timerState;
    /**
     * A Compose State, so the layout reads the code when it runs rather than when this lambda was
     * built.
     */
    public final State codeState;
    public final UserAuthLogin userLogin;
    public final boolean isLoading;
    public final boolean hasError;
    public final boolean canResend;
    public final boolean isVerifying;
    /**
     * The verification failure passed to the layout. Its type is a reference, so it may hold null;
     * nothing here checks for it.
     */
    public final AuthVerifyOtpFailure failure;
    public final InputAuthCodeCallbacks callbacks;
    public final boolean isPhoneLogin;
    /**
     * Has its low bit set and goes through updateChangedFlags on replay.
     */
    public final int changed;

    public InputAuthCodeLayoutContent(TimerCodeState timerCodeState, State state, UserAuthLogin userAuthLogin, boolean z, boolean z2, boolean z3, boolean z4, AuthVerifyOtpFailure authVerifyOtpFailure, InputAuthCodeCallbacks inputAuthCodeCallbacks, boolean z5, int i) {
        this.timerState = timerCodeState;
        this.codeState = state;
        this.userLogin = userAuthLogin;
        this.isLoading = z;
        this.hasError = z2;
        this.canResend = z3;
        this.isVerifying = z4;
        this.failure = authVerifyOtpFailure;
        this.callbacks = inputAuthCodeCallbacks;
        this.isPhoneLogin = z5;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is ignored, and the eleven arguments go out in constructor order.
        InputAuthCodeLayoutKt.InputAuthCodeLayout(this.timerState, this.codeState, this.userLogin, this.isLoading, this.hasError, this.canResend, this.isVerifying, this.failure, this.callbacks, this.isPhoneLogin, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
