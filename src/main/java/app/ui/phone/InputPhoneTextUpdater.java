/*
 * Re-invokes ShowError with the stored annotated text and a composer, passing the captured change
 * flags with bit 0 set through updateChangedFlags. The Integer argument is ignored.
 */
package app.ui.phone;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.authorization.presentation.root.phone.InputPhoneViewKt;

public final class InputPhoneTextUpdater implements Function2 {
    public final AnnotatedString annotatedText;
    public final int changedFlags;

    public InputPhoneTextUpdater(AnnotatedString annotatedString, int i) {
        this.annotatedText = annotatedString;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A null Integer argument fails at getClass above, before ShowError is called.
        InputPhoneViewKt.ShowError(this.annotatedText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
