/*
 * Re-invokes CredentialsBlock with the ColumnScope captured when it was built, along with the UI
 * state, callbacks, login and password strings. The Composer comes from invoke, and the changed
 * mask is rebuilt from the stored one on every call.
 */
package ru.calvovel.android.auth.presentation.start.tabauth;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabAuthColumnContentComposable implements Function2 {
    /**
     * Passed as the first argument to CredentialsBlock, in the position of the column receiver it
     * is called on.
     */
    public final ColumnScope columnScope;
    public final TabAuthUiState uiState;
    public final TabAuthCallbacks callbacks;
    public final String login;
    public final String password;
    public final int changed;

    public TabAuthColumnContentComposable(ColumnScope columnScope, TabAuthUiState tabAuthUiState, TabAuthCallbacks tabAuthCallbacks, String login, String password, int changed) {
        this.columnScope = columnScope;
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
        // Bit 0 is ORed in before updateChangedFlags, so 6 becomes 7; the Integer passed to invoke
        // is unboxed and dropped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TabAuthLayoutKt.CredentialsBlock(this.columnScope, this.uiState, tabAuthCallbacks, login, password, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
