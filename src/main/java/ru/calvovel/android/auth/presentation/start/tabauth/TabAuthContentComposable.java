/*
 * Re-invokes CredentialsInputContent with the UI state, callbacks, login and password captured at
 * construction, using the Composer passed to invoke and returning Unit.
 */
package ru.calvovel.android.auth.presentation.start.tabauth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabAuthContentComposable implements Function2 {
    public final TabAuthUiState uiState;
    public final TabAuthCallbacks callbacks;
    public final String login;
    public final String password;
    public final int changed;

    /**
     * Login and password are both String, so a call site that swaps them compiles, and only the
     * rendered content shows the mix-up.
     */
    public TabAuthContentComposable(TabAuthUiState tabAuthUiState, TabAuthCallbacks tabAuthCallbacks, String login, String password, int changed) {
        this.uiState = tabAuthUiState;
        this.callbacks = tabAuthCallbacks;
        this.login = login;
        this.password = password;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        TabAuthUiState tabAuthUiState = this.uiState;
        TabAuthCallbacks tabAuthCallbacks = this.callbacks;
        String login = this.login;
        String password = this.password;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored mask gets bit 0 set, so 0 becomes 1, before updateChangedFlags; the changed
        // argument is only unboxed, which throws on null.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TabAuthLayoutKt.CredentialsInputContent(tabAuthUiState, tabAuthCallbacks, login, password, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
