/*
 * Composable body that renders the host's Content with the captured state and action callback, and
 * skips when the composer reports nothing changed.
 */
package ru.calvovel.android.reader.readernew.ui.components.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReaderScreenHostContentLambda implements Function2 {
    public final ReaderScreenHost host;
    public final Object state;
    public final Function1 onAction;

    public ReaderScreenHostContentLambda(ReaderScreenHost readerScreenHost, Object state, Function1 onAction) {
        this.host = readerScreenHost;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // With changed 2 the low two bits equal 2, so the first argument is false and the composer
        // may skip to the group end. With changed 0 the body runs.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key matches the key ReaderScreenRenderLambda uses when it remembers
                // this lambda.
                ComposerKt.traceEventStart(1448715922, intValue, -1, "ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost.render.<anonymous>.<anonymous>.<anonymous> (ReaderScreenHost.kt:84)");
            }
            // Content gets the captured state and onAction, with 0 as its changed value.
            this.host.Content(this.state, this.onAction, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
