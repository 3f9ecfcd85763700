package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the DatePickerDialog buttons, laying out the confirm and dismiss buttons in
 * an alert dialog flow row.
 */
public final class DatePickerDialogButtonsContent implements Function2 {
    public final Function2<Composer, Integer, Unit> a;
    public final Function2<Composer, Integer, Unit> b;

    public DatePickerDialogButtonsContent(Function2<? super Composer, ? super Integer, Unit> confirmButton, Function2<? super Composer, ? super Integer, Unit> dismissButton) {
        this.a = (Function2<Composer, Integer, Unit>) confirmButton;
        this.b = (Function2<Composer, Integer, Unit>) dismissButton;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // With changed bits 0 and 1 equal to 2, the inputs are unchanged and the body is skipped,
        // unless the composer decides it must still run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1103927529, changed, -1, "androidx.compose.material3.DatePickerDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DatePickerDialog.android.kt:101)");
            }
            // The button slots are wrapped in a lambda kept with rememberComposableLambda under a
            // fixed key, so its identity survives recompositions; 438 is the packed changed mask
            // for this call.
            AlertDialogKt.AlertDialogFlowRow_ixp7dh8(DatePickerDialog_androidKt.b, DatePickerDialog_androidKt.c, (Function2) ComposableLambdaKt.rememberComposableLambda(-1980163584, true, new m4_2(this.a, this.b), composer, 54), composer, 438);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
