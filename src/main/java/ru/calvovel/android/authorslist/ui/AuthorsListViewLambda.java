/*
 * Restarts AuthorsListView with the ui state, callbacks and change flags captured at construction
 * whenever Compose recomposes that scope.
 */
package ru.calvovel.android.authorslist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthorsListViewLambda implements Function2 {
    public final AuthorsListUiState uiState;
    public final AuthorsListCallbacks callbacks;
    public final int changed;

    public AuthorsListViewLambda(AuthorsListUiState authorsListUiState, AuthorsListCallbacks authorsListCallbacks, int changed) {
        this.uiState = authorsListUiState;
        this.callbacks = authorsListCallbacks;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming change value is ignored. Instead, bit 1 is OR-ed into the captured flags to
        // force the call, and updateChangedFlags normalises the result before it is passed on.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AuthorsListViewKt.AuthorsListView(this.uiState, this.callbacks, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
