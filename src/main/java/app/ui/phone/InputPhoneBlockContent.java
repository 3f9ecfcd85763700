/*
 * A composable content lambda that draws FlagView with the stored label, click handler and enabled
 * flag. When the change flags show no change, it skips the group instead, and it wraps the drawing
 * in trace events only while tracing is active.
 */
package app.ui.phone;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.authorization.presentation.root.phone.InputPhoneViewKt;

public final class InputPhoneBlockContent implements Function2 {
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;

    public InputPhoneBlockContent(String str, Function0 function0, boolean z) {
        this.enabled = z;
        this.label = str;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // If the low two bits of the change flags equal 2, nothing changed and the composer may
        // skip. For example, 2 gives (2 & 3) == 2, so the first argument is false and bit 0 is 0.
        // Bit 0 is passed as the second argument.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The key and the source string label this lambda in the trace.
                ComposerKt.traceEventStart(-1266046774, intValue, -1, "ru.calvovel.android.authorization.presentation.root.phone.InputPhoneView.<anonymous> (InputPhoneView.kt:105)");
            }
            // Passing 0 as FlagView's change flags gives it no information about which parameters
            // changed.
            InputPhoneViewKt.FlagView(0, composer, this.label, this.onClick, this.enabled);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
