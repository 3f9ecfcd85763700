/*
 * Re-invokes AuthCode with the captured modifier, current code text, expected code length, error
 * flag, change callback, interaction source and keyboard actions. Each time Compose calls it with
 * a Composer, it also passes the two masks from the first call. Because the values are captured at
 * construction, a new code text only reaches AuthCode through a new instance.
 */
package ru.calvovel.android.authorization.presentation.code.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthCodeComposable implements Function2 {
    public final Modifier modifier;
    public final String code;
    /**
     * Passed to AuthCode as the expected number of characters. Nothing here checks that the code
     * text fits this length.
     */
    public final int codeLength;
    public final boolean isError;
    public final Function1 onCodeChange;
    public final MutableInteractionSource interactionSource;
    public final KeyboardActions keyboardActions;
    /**
     * Has its low bit set and goes through updateChangedFlags before the replay.
     */
    public final int changed;
    /**
     * Forwarded unchanged so defaulted parameters stay defaulted.
     */
    public final int defaults;

    public AuthCodeComposable(Modifier modifier, String str, int i, boolean z, Function1 function1, MutableInteractionSource mutableInteractionSource, KeyboardActions keyboardActions, int i2, int i3) {
        this.modifier = modifier;
        this.code = str;
        this.codeLength = i;
        this.isError = z;
        this.onCodeChange = function1;
        this.interactionSource = mutableInteractionSource;
        this.keyboardActions = keyboardActions;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is ignored, and the arguments go to AuthCode in the same order the
        // constructor took them.
        AuthCodeKt.AuthCode(this.modifier, this.code, this.codeLength, this.isError, this.onCodeChange, this.interactionSource, this.keyboardActions, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
