/*
 * Re-invokes the shorter InputPhoneView overload, which has no field-done callback, with the
 * stored values and the given composer. Change flags get bit 0 set and pass through
 * updateChangedFlags, and default flags pass through unchanged.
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

public final class InputPhoneViewSimpleContent implements Function2 {
    public final AnnotatedString annotatedText;
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean enabled;
    public final String hint;
    public final Function1 inputValueChanged;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String text;

    /**
     * Here inputValueChanged comes before onClick, the reverse of the overload with three
     * callbacks. The types differ, so that overload is chosen.
     */
    public InputPhoneViewSimpleContent(Modifier modifier, String str, String str2, AnnotatedString annotatedString, boolean z, Function1 function1, Function0 function0, int i, int i2) {
        this.modifier = modifier;
        this.text = str;
        this.hint = str2;
        this.annotatedText = annotatedString;
        this.enabled = z;
        this.inputValueChanged = function1;
        this.onClick = function0;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The boxed Integer is unboxed only, so a null value fails here. Its number is not used.
        InputPhoneViewKt.InputPhoneView(this.modifier, this.text, this.hint, this.annotatedText, this.enabled, this.inputValueChanged, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
