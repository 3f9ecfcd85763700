/*
 * Composable body that places the reader screen inside ReaderScreenContainer, with
 * ReaderScreenHostContentLambda as the container's content. Each run wraps the captured host,
 * state and onAction in a remembered composable lambda. It then hands that lambda to the container
 * together with the display strategy and the host.
 */
package ru.calvovel.android.reader.readernew.ui.components.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class  ReaderScreenRenderLambda implements Function2 {
    public final ReaderScreenDisplayStrategy displayStrategy;
    public final ReaderScreenHost host;
    public final Object state;
    public final Function1 onAction;

    public ReaderScreenRenderLambda(ReaderScreenDisplayStrategy readerScreenDisplayStrategy, ReaderScreenHost readerScreenHost, Object state, Function1 onAction) {
        this.displayStrategy = readerScreenDisplayStrategy;
        this.host = readerScreenHost;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-51721779, intValue, -1, "ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost.render.<anonymous>.<anonymous> (ReaderScreenHost.kt:83)");
            }
            ReaderScreenHost readerScreenHost = this.host;
            // rememberComposableLambda keeps one lambda instance under key 1448715922 across
            // recompositions and refreshes its captured block. The container therefore sees a
            // stable content reference while still getting the current state and onAction.
            ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1448715922, true, new ReaderScreenHostContentLambda(readerScreenHost, this.state, this.onAction), composer, 54);
            // The same host is passed both to the container and, through the content lambda, to
            // its Content call.
            ReaderScreenContainerKt.ReaderScreenContainer(this.displayStrategy, readerScreenHost, (Function2) composableLambdaRememberComposableLambda, composer, 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when the composer allows skipping, so the previous container output is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
