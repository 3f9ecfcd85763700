/*
 * Keeps the arguments of TimePickerKt.i and replays that call with the Composer given to invoke.
 * Those arguments are a modifier, a text field value, a Function1, the TimePickerState, an int,
 * keyboard options, keyboard actions and colors. The Integer argument is unboxed and discarded,
 * and the return is always Unit.
 */
package androidx.compose.material3;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TimePickerLambda2 implements Function2 {
    public final Modifier f$0;
    public final TextFieldValue f$1;
    public final Function1 f$2;
    public final TimePickerState f$3;
    public final int f$4;
    public final KeyboardOptions f$5;
    public final KeyboardActions f$6;
    public final TimePickerColors f$7;
    public final int f$8;
    public final int f$9;

    /**
     * The three ints play different roles. i is an ordinary argument stored in f$4, i2 is the
     * first flags word, and i3 is the second flags word, which is forwarded unchanged.
     */
    public TimePickerLambda2(Modifier modifier, TextFieldValue textFieldValue, Function1 function1, TimePickerState timePickerState, int i, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, TimePickerColors timePickerColors, int i2, int i3) {
        this.f$0 = modifier;
        this.f$1 = textFieldValue;
        this.f$2 = function1;
        this.f$3 = timePickerState;
        this.f$4 = i;
        this.f$5 = keyboardOptions;
        this.f$6 = keyboardActions;
        this.f$7 = timePickerColors;
        this.f$8 = i2;
        this.f$9 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        float f = TimePickerKt.a;
        // Only f$8 gets the lowest bit via updateChangedFlags. f$4 is plain data passed in its own
        // position and must not be mixed up with the two flag words.
        TimePickerKt.i(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$8 | 1), this.f$9);
        return Unit.INSTANCE;
    }
}
