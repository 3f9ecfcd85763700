/*
 * Re-invokes TabAuthLayout with the UI state, callbacks, login and password captured at
 * construction, passing along the Composer it receives. Its fields and call shape match the
 * callback for CredentialsInputContent, but it targets the whole layout.
 */
package ru.calvovel.android.auth.presentation.start.tabauth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabAuthLayoutComposable implements Function2 {
    public final TabAuthUiState uiState;
    public final TabAuthCallbacks callbacks;
    public final String login;
    public final String password;
    public final int changed;

    public TabAuthLayoutComposable(TabAuthUiState tabAuthUiState, TabAuthCallbacks tabAuthCallbacks, String login, String password, int changed) {
        this.uiState = tabAuthUiState;
        this.callbacks = tabAuthCallbacks;
        this.login = login;
        this.password = password;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        TabAuthCallbacks tabAuthCallbacks = this.callbacks;
        String login = this.login;
        String password = this.password;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of the stored mask is set, so 2 becomes 3, and the result passes through
        // updateChangedFlags; the Integer argument to invoke is unboxed and ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TabAuthLayoutKt.TabAuthLayout(this.uiState, tabAuthCallbacks, login, password, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
