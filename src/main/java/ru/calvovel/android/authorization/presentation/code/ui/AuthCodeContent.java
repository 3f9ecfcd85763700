/*
 * Replays DecorationRow, which draws the code input row, with the captured code text, error flag,
 * focus state, code length, enabled flag, interaction source, focus requester and value callback.
 * Unlike the sibling lambdas, it keeps only a change mask because DecorationRow takes no defaults
 * mask.
 */
package ru.calvovel.android.authorization.presentation.code.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthCodeContent implements Function2 {
    public final String code;
    public final boolean isError;
    /**
     * A Compose State object rather than a value, so DecorationRow reads the focus value when it
     * runs and not when this lambda was built.
     */
    public final State focusState;
    public final int codeLength;
    public final boolean isEnabled;
    public final MutableInteractionSource interactionSource;
    public final FocusRequester focusRequester;
    public final Function1 onValueChange;
    /**
     * The only mask stored. Its low bit is set and it goes through updateChangedFlags on replay.
     */
    public final int changed;

    public AuthCodeContent(String str, boolean z, State state, int i, boolean z2, MutableInteractionSource mutableInteractionSource, FocusRequester focusRequester, Function1 function1, int i2) {
        this.code = str;
        this.isError = z;
        this.focusState = state;
        this.codeLength = i;
        this.isEnabled = z2;
        this.interactionSource = mutableInteractionSource;
        this.focusRequester = focusRequester;
        this.onValueChange = function1;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is ignored. All nine captured values are forwarded in constructor
        // order.
        AuthCodeKt.DecorationRow(this.code, this.isError, this.focusState, this.codeLength, this.isEnabled, this.interactionSource, this.focusRequester, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
