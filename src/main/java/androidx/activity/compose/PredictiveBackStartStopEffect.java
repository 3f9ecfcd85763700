/*
 * Start body for a lifecycle start/stop effect. When invoke runs, it applies the captured enabled
 * flag to the handler. It then returns the stop-or-dispose object, built from the same effect
 * scope and the same handler instance. The handler is therefore enabled before that returned
 * object exists.
 */
package androidx.activity.compose;

import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import kotlin.jvm.functions.Function1;

public final class PredictiveBackStartStopEffect implements Function1 {

    public final ComposePredictiveBackHandler handler;

    public final boolean enabled;

    public PredictiveBackStartStopEffect(ComposePredictiveBackHandler composePredictiveBackHandler,
             boolean enabled) {
        this.handler = composePredictiveBackHandler;
        this.enabled = enabled;
    }

    public final Object invoke(Object obj) {
        LifecycleStartStopEffectScope effectScope = (LifecycleStartStopEffectScope) obj;
        ComposePredictiveBackHandler composePredictiveBackHandler = this.handler;
        boolean enabled = this.enabled;
        composePredictiveBackHandler.setBackEnabled(enabled);
        return new PredictiveBackHandlerKt$PredictiveBackHandler$lambda$3$0$$inlined$onStopOrDispose$1(
                effectScope, composePredictiveBackHandler);
    }
}
