/*
 * Stores every argument of InputPhoneTextField and, when invoked with a composer, calls it again
 * with those values. The focus requester, the two Function1 callbacks and the hint click are
 * passed through as given. The Integer argument is only checked for null.
 */
package app.ui.phone;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.authorization.presentation.root.phone.InputPhoneViewKt;

public final class InputPhoneHintContent implements Function2 {
    public final int $changed;
    public final boolean enabled;
    public final String hint;
    public final FocusRequester inputFocusRequester;
    public final Function0 inputHintClick;
    public final Function1 inputValueChanged;
    public final int maxLength;
    public final Function1 newInputFieldDone;
    public final String text;

    /**
     * The constructor order, with hint and maxLength before text, matches InputPhoneTextField. The
     * two Function1 values must keep their order because they have the same type.
     */
    public InputPhoneHintContent(String str, int i, String str2, boolean z, FocusRequester focusRequester, Function1 function1, Function1 function12, Function0 function0, int i2) {
        this.hint = str;
        this.maxLength = i;
        this.text = str2;
        this.enabled = z;
        this.inputFocusRequester = focusRequester;
        this.inputValueChanged = function1;
        this.newInputFieldDone = function12;
        this.inputHintClick = function0;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The change flags are OR-ed with 1 before updateChangedFlags. For example, a stored 4
        // becomes 5.
        InputPhoneViewKt.InputPhoneTextField(this.hint, this.maxLength, this.text, this.enabled, this.inputFocusRequester, this.inputValueChanged, this.newInputFieldDone, this.inputHintClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
