package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the AlertDialog button row that hands both stored lambdas on to a flow row.
 */
public final class AlertDialogButtonsContent implements Function2 {
    public final Function2<Composer, Integer, Unit> a;
    public final Function2<Composer, Integer, Unit> b;

    public AlertDialogButtonsContent(Function2<? super Composer, ? super Integer, Unit> contentLambda, Function2<? super Composer, ? super Integer, Unit> buttonLambda) {
        this.a = (Function2<Composer, Integer, Unit>) contentLambda;
        this.b = (Function2<Composer, Integer, Unit>) buttonLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Low bits 3 equal to 2 mean no inputs changed, so the body is skipped unless the composer
        // says it must run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1367541877, changed, -1, "androidx.compose.material3.AlertDialogImpl.<anonymous>.<anonymous> (AlertDialog.kt:268)");
            }
            // The flow row spacings come from AlertDialogKt; the inner lambda is remembered under
            // a fixed key so its identity stays stable between recompositions.
            AlertDialogKt.AlertDialogFlowRow_ixp7dh8(AlertDialogKt.c, AlertDialogKt.d, (Function2) ComposableLambdaKt.rememberComposableLambda(-459506658, true, new j(this.a, this.b), composer, 54), composer, 438);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skipped group must still be closed, or the composer's slot table gets out of step.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
