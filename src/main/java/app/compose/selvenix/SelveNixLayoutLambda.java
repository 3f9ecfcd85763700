/*
 * Content lambda that draws TopBar from a captured SelveNixUiState and SelveNixCallbacks. Unlike
 * the other lambdas here, it reads the incoming mask to decide whether to skip. It brackets the
 * work in trace events when tracing is on, and it reads both Function0 callbacks from the
 * callbacks object on each run.
 */
package app.compose.selvenix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.selvenix.redesign.ui.SelveNixCallbacks;
import ru.calvovel.android.selvenix.redesign.ui.SelveNixScreenKt;
import ru.calvovel.android.selvenix.redesign.ui.SelveNixUiState;

public final class SelveNixLayoutLambda implements Function2 {
    public final SelveNixCallbacks $callbacks;
    public final SelveNixUiState $uiState;

    public SelveNixLayoutLambda(SelveNixUiState selveNixUiState, SelveNixCallbacks selveNixCallbacks) {
        this.$uiState = selveNixUiState;
        this.$callbacks = selveNixCallbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // The first argument is false only when the low two bits equal 2. So changed 2 gives
        // (false, 0) and may let the composer skip, while changed 3 gives (true, 1).
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Skipping keeps the existing group and returns without calling TopBar or either trace
            // call.
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1075333322, changed, -1, "ru.calvovel.android.selvenix.redesign.ui.SelveNixLayout.<anonymous> (SelveNixScreen.kt:61)");
        }
        SelveNixCallbacks selveNixCallbacks = this.$callbacks;
        Function0<Unit> navBack = selveNixCallbacks.getNavBack();
        Function0<Unit> navToSettings = selveNixCallbacks.getNavToSettings();
        // Passes a mask of 0 rather than deriving one from changed.
        SelveNixScreenKt.TopBar(this.$uiState, navBack, navToSettings, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
