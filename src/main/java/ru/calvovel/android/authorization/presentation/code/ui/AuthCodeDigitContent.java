/*
 * Replays DecorationBox for a single position of the code input. It passes the captured index, the
 * character at that position, the total code length, the focus state, the error and enabled flags,
 * the interaction source, the focus requester and the value callback, plus the change mask. No
 * defaults mask is kept because DecorationBox takes none.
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

public final class AuthCodeDigitContent implements Function2 {
    /**
     * The position of this box within the code, forwarded as is. Its range against codeLength is
     * not checked here.
     */
    public final int index;
    /**
     * A boxed Character, so this slot can carry null as well as a character.
     */
    public final Character digit;
    public final int codeLength;
    public final State focusState;
    public final boolean isError;
    public final boolean isEnabled;
    public final MutableInteractionSource interactionSource;
    public final FocusRequester focusRequester;
    public final Function1 onValueChange;
    /**
     * Has its low bit set and goes through updateChangedFlags before DecorationBox is called.
     */
    public final int changed;

    public AuthCodeDigitContent(int i, Character ch, int i2, State state, boolean z, boolean z2, MutableInteractionSource mutableInteractionSource, FocusRequester focusRequester, Function1 function1, int i3) {
        this.index = i;
        this.digit = ch;
        this.codeLength = i2;
        this.focusState = state;
        this.isError = z;
        this.isEnabled = z2;
        this.interactionSource = mutableInteractionSource;
        this.focusRequester = focusRequester;
        this.onValueChange = function1;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is ignored. The focus state is passed as a State so that
        // DecorationBox reads the focus value itself.
        AuthCodeKt.DecorationBox(this.index, this.digit, this.codeLength, this.focusState, this.isError, this.isEnabled, this.interactionSource, this.focusRequester, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
