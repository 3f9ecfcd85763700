/*
 * Re-invokes the InputPhoneView overload that takes a Function0, a Function1 and a second
 * Function0, using the stored values and the given composer. Only the change flags are adjusted.
 * The default flags are passed through unchanged.
 */
package app.ui.phone;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.authorization.presentation.root.phone.InputPhoneViewKt;

public final class InputPhoneViewContent implements Function2 {
    public final AnnotatedString annotatedText;
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean enabled;
    public final String hint;
    public final Function1 inputValueChanged;
    public final Modifier modifier;
    public final Function0 newInputFieldDone;
    public final Function0 onClick;
    public final String text;

    /**
     * The argument order is onClick, then inputValueChanged, then newInputFieldDone. The two
     * Function0 values share a type, so swapping them would still compile but would call the wrong
     * callback.
     */
    public InputPhoneViewContent(Modifier modifier, String str, String str2, AnnotatedString annotatedString, boolean z, Function0 function0, Function1 function1, Function0 function02, int i, int i2) {
        this.modifier = modifier;
        this.text = str;
        this.hint = str2;
        this.annotatedText = annotatedString;
        this.enabled = z;
        this.onClick = function0;
        this.inputValueChanged = function1;
        this.newInputFieldDone = function02;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // changedFlags gets bit 0 and goes through updateChangedFlags, while defaultFlags goes as
        // stored. For example, 8 and 2 arrive as updateChangedFlags(9) and 2.
        InputPhoneViewKt.InputPhoneView(this.modifier, this.text, this.hint, this.annotatedText, this.enabled, this.onClick, this.inputValueChanged, this.newInputFieldDone, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
