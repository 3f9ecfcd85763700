/*
 * Runs the bottom sheet scaffold's body content as a restartable composable. It either invokes the
 * captured content with the scaffold state's snackbar host state or skips the whole group. Trace
 * events bracket the call only while tracing is in progress.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomSheetScaffoldContentLambda implements Function2 {
    public final Function3<SnackbarHostState, Composer, Integer, Unit> $content;
    public final BottomSheetScaffoldState $scaffoldState;

    @SuppressWarnings("unchecked")
    public BottomSheetScaffoldContentLambda(Function3<? super SnackbarHostState, ? super Composer, ? super Integer, Unit> content, BottomSheetScaffoldState bottomSheetScaffoldState) {
        this.$content = (Function3<SnackbarHostState, Composer, Integer, Unit>) content;
        this.$scaffoldState = bottomSheetScaffoldState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body runs unless the low two bits of the flags equal 2, so flags of 2 skip and flags
        // of 0 or 3 run. Bit 0 is passed as the second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Start and end are guarded by the same trace check, so each start is paired with
                // an end.
                ComposerKt.traceEventStart(-1111667356, changed, -1, "androidx.compose.material3.BottomSheetScaffold.<anonymous>.<anonymous>.<anonymous> (BottomSheetScaffold.kt:143)");
            }
            // The content receives the host state read fresh from the scaffold state on every run,
            // together with change flags of 0.
            this.$content.invoke(this.$scaffoldState.getSnackbarHostState(), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the output of the previous composition of this group in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
