/*
 * Restart lambda that calls LibrarySignInLayout again with the state holders, enabled flag,
 * callbacks and failure captured when the scope was first composed.
 */
package ru.calvovel.android.ui.attachlibrary.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryState;

public final class LibrarySignInLambda implements Function2 {
    public final AttachLibraryCallbacks $callbacks;
    public final AttachLibraryState.Failure.AttachLibraryFailure $failure;
    public final boolean $enabled;
    /**
     * State holders are captured rather than their values, so each recomposition reads the current
     * login text and error flag.
     */
    public final State<Boolean> $loginErrorState;
    public final State<String> $loginState;
    public final int $$changed;

    /**
     * Parameter order differs from field order: changed comes last.
     */
    public LibrarySignInLambda(State<String> loginState, State<Boolean> loginErrorState, boolean enabled, AttachLibraryCallbacks callbacks, AttachLibraryState.Failure.AttachLibraryFailure failure, int changed) {
        this.$loginState = loginState;
        this.$loginErrorState = loginErrorState;
        this.$enabled = enabled;
        this.$callbacks = callbacks;
        this.$failure = failure;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed argument is ignored. The flags passed on are the captured ones with
        // the lowest bit set, run through updateChangedFlags.
        LibrarySignInLayoutKt.LibrarySignInLayout(this.$loginState, this.$loginErrorState, this.$enabled, this.$callbacks, this.$failure, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
