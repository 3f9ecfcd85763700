package androidx.compose.foundation.text;

import androidx.compose.material.ComposableSingletons$ScaffoldKt;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Two composable lambdas selected by $caseIndex: 0 is the core text field body, any other index
 * the snackbar host.
 */
public final class CoreTextFieldOrSnackbarBody implements Function3 {
    public final int $caseIndex;

    public CoreTextFieldOrSnackbarBody(int caseIndex) {
        this.$caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.$caseIndex) {
            case 0: {
                Function2 function2 = (Function2) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                ComposableSingletons$CoreTextFieldKt composableSingletons$CoreTextFieldKt = ComposableSingletons$CoreTextFieldKt.INSTANCE;
                // The function argument is compared by identity, as in ComposableArgumentBody.
                if ((changed & 6) == 0) {
                    changed |= composer.changedInstance(function2) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(559628295, changed, -1, "androidx.compose.foundation.text.ComposableSingletons$CoreTextFieldKt.lambda$559628295.<anonymous> (CoreTextField.kt:210)");
                    }
                    if (j0.g(composer, changed & 14, function2)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                SnackbarHostState snackbarHostState = (SnackbarHostState) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                ComposableSingletons$ScaffoldKt composableSingletons$ScaffoldKt = ComposableSingletons$ScaffoldKt.INSTANCE;
                if ((changed & 6) == 0) {
                    // changed() compares with equals rather than identity, so an equal but new
                    // state object counts as the same.
                    changed |= composer.changed(snackbarHostState) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(939725476, changed, -1, "androidx.compose.material.ComposableSingletons$ScaffoldKt.lambda$939725476.<anonymous> (Scaffold.kt:307)");
                    }
                    // changed & 14 passes on the first argument's state bits. Default mask 6 makes
                    // the two nulls take their defaults.
                    SnackbarHostKt.SnackbarHost(snackbarHostState, null, null, composer, changed & 14, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
