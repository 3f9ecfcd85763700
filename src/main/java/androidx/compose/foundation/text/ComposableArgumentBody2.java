package androidx.compose.foundation.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Same skip and trace logic as ComposableArgumentBody, under its own trace key.
 */
public final class ComposableArgumentBody2 implements Function3 {

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        Function2 function2 = (Function2) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        ComposableSingletons$BasicTextFieldKt composableSingletons$BasicTextFieldKt = ComposableSingletons$BasicTextFieldKt.INSTANCE;
        if ((changed & 6) == 0) {
            changed |= composer.changedInstance(function2) ? 4 : 2;
        }
        // Runs unless the masked flags equal 18, meaning the argument is the same and
        // recomposition is not forced.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(444370233, changed, -1, "androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt.lambda$444370233.<anonymous> (BasicTextField.kt:949)");
            }
            if (j0.g(composer, changed & 14, function2)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
