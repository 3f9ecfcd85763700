/*
 * Replays one LastLoginScreenKt.LastLoginScreen call with its captured Koin scope and view model,
 * so the screen body can run again with the composer supplied at invoke time.
 */
package ru.calvovel.android.auth.presentation.lastlogin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

public final class LastLoginScreenComposable implements Function2 {

    public final Scope scope;
    public final LastLoginViewModel viewModel;
    public final int changed;
    /**
     * Default-argument bits, handed on exactly as stored, unlike changed, which is rebuilt with
     * bit 0 set.
     */
    public final int defaultFlags;

    public LastLoginScreenComposable(Scope scope, LastLoginViewModel lastLoginViewModel, int changed, int defaultFlags) {
        this.scope = scope;
        this.viewModel = lastLoginViewModel;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Scope scope = this.scope;
        LastLoginViewModel lastLoginViewModel = this.viewModel;
        // Only the changed mask is rewritten; defaultFlags goes through untouched, so the
        // default-argument choices of the first call are kept.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaultFlags = this.defaultFlags;
        LastLoginScreenKt.LastLoginScreen(scope, lastLoginViewModel, composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
