/*
 * Replays one LastLoginScreenKt.LoginContent call: the modifier, UI state and both callbacks are
 * captured at construction, and invoke adds the composer it is handed and a rebuilt changed mask.
 */
package ru.calvovel.android.auth.presentation.lastlogin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LastLoginLoadedComposable implements Function2 {

    public final Modifier modifier;
    public final LastLoginViewModel.UiState uiState;
    public final Function0 onAction;
    public final Function0 onDismiss;
    /**
     * Flags from the captured call, rewritten on each invoke rather than changed in place, so
     * repeated replays start from the same bits.
     */
    public final int changed;

    public LastLoginLoadedComposable(Modifier modifier, LastLoginViewModel.UiState uiState, Function0 onAction, Function0 onDismiss, int changed) {
        this.modifier = modifier;
        this.uiState = uiState;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is unboxed but ignored; only the composer reaches LoginContent.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        LastLoginViewModel.UiState uiState = this.uiState;
        Function0 onAction = this.onAction;
        Function0 onDismiss = this.onDismiss;
        // OR-ing 1 sets bit 0, the forced flag, before updateChangedFlags normalises the mask for
        // the replay.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LastLoginScreenKt.LoginContent(modifier, uiState, onAction, onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
