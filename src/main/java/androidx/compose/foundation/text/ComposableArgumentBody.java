package androidx.compose.foundation.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Body of a composable lambda whose one argument is a composable function. It skips only when that
 * argument is unchanged and recomposition is not forced.
 */
public final class ComposableArgumentBody implements Function3 {

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        Function2 function2 = (Function2) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        ComposableSingletons$BasicTextFieldKt composableSingletons$BasicTextFieldKt = ComposableSingletons$BasicTextFieldKt.INSTANCE;
        // No state bits are set for the argument yet, so it is compared by identity: 4 marks it
        // different, 2 the same.
        if ((changed & 6) == 0) {
            changed |= composer.changedInstance(function2) ? 4 : 2;
        }
        // Masked value 18 means the argument is the same and the force bit is clear. For example,
        // changed 20 gives 20 & 19 = 16, so the body runs.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(486633673, changed, -1, "androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt.lambda$486633673.<anonymous> (BasicTextField.kt:905)");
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
