/*
 * Replays one LastLoginScreenKt.LastLoginLayout call: the UI state, both callbacks and the changed
 * mask are captured at construction, and invoke passes them on with the composer it receives.
 */
package ru.calvovel.android.auth.presentation.lastlogin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LastLoginContentComposable implements Function2 {

    public final LastLoginViewModel.UiState uiState;
    public final Function0 onAction;
    public final Function0 onDismiss;
    /**
     * Changed-flag bits of the captured call; invoke passes them through updateChangedFlags with
     * bit 0 set.
     */
    public final int changed;

    public LastLoginContentComposable(LastLoginViewModel.UiState uiState, Function0 onAction, Function0 onDismiss, int changed) {
        this.uiState = uiState;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer is used; the Integer argument is unboxed and its value discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        LastLoginViewModel.UiState uiState = this.uiState;
        Function0 onAction = this.onAction;
        Function0 onDismiss = this.onDismiss;
        // Bit 0 is set on the captured bits before updateChangedFlags, marking the replay as
        // forced for the Compose runtime whatever the original call held.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LastLoginScreenKt.LastLoginLayout(uiState, onAction, onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
