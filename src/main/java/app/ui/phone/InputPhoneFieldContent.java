/*
 * Stores every argument of InputPhoneContent and, when invoked with a composer, calls it again
 * with those values in the same order. The Integer argument is ignored. The stored change flags
 * are passed on with bit 0 set and then adjusted by updateChangedFlags.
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

public final class InputPhoneFieldContent implements Function2 {
    public final AnnotatedString annotatedText;
    public final int changedFlags;
    public final boolean enabled;
    public final String hint;
    public final Function1 inputValueChanged;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String text;
    public final Function2 trailingContent;

    /**
     * The constructor parameters follow InputPhoneContent's parameter order, so positions must not
     * be swapped when this is built.
     */
    public InputPhoneFieldContent(Modifier modifier, String str, String str2, AnnotatedString annotatedString, boolean z, Function1 function1, Function0 function0, Function2 function2, int i) {
        this.modifier = modifier;
        this.text = str;
        this.hint = str2;
        this.annotatedText = annotatedString;
        this.enabled = z;
        this.inputValueChanged = function1;
        this.onClick = function0;
        this.trailingContent = function2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, stored flags of 0 reach updateChangedFlags as 1.
        InputPhoneViewKt.InputPhoneContent(this.modifier, this.text, this.hint, this.annotatedText, this.enabled, this.inputValueChanged, this.onClick, this.trailingContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
