/*
 * Replays one AuthCreateProfileScreenKt.AuthCreateProfileScreen call with the captured Koin scope
 * and view model, supplying the composer handed to invoke.
 */
package ru.calvovel.android.auth.presentation.login.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

public final class AuthCreateProfileScreenComposable implements Function2 {

    public final Scope scope;
    public final AuthCreateProfileViewModel viewModel;
    public final int changed;
    /**
     * Default-argument bits; passed on verbatim while only the changed mask is rewritten.
     */
    public final int defaultFlags;

    public AuthCreateProfileScreenComposable(Scope scope, AuthCreateProfileViewModel authCreateProfileViewModel, int changed, int defaultFlags) {
        this.scope = scope;
        this.viewModel = authCreateProfileViewModel;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is unboxed and dropped; only the composer matters.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Scope scope = this.scope;
        AuthCreateProfileViewModel authCreateProfileViewModel = this.viewModel;
        // Bit 0 is added to the captured bits before updateChangedFlags, marking the replay as
        // forced for the Compose runtime.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaultFlags = this.defaultFlags;
        AuthCreateProfileScreenKt.AuthCreateProfileScreen(scope, authCreateProfileViewModel, composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
