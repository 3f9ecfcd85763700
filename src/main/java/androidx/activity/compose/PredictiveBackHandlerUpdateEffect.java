/*
 * Effect body that pushes the current enabled flag and back callback into an existing
 * ComposePredictiveBackHandler, returning Unit.
 */
package androidx.activity.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PredictiveBackHandlerUpdateEffect implements Function0 {

    public final ComposePredictiveBackHandler handler;

    public final boolean enabled;

    public final Function2 onBack;

    public PredictiveBackHandlerUpdateEffect(ComposePredictiveBackHandler composePredictiveBackHandler,
             boolean enabled, Function2 function2) {
        this.handler = composePredictiveBackHandler;
        this.enabled = enabled;
        this.onBack = function2;
    }

    public final Object invoke() {
        ComposePredictiveBackHandler composePredictiveBackHandler = this.handler;
        boolean enabled = this.enabled;
        Function2 function = this.onBack;
        // Both writes happen on every invoke without comparing against the handler's current
        // values, so a rerun with unchanged inputs just applies them again.
        composePredictiveBackHandler.setBackEnabled(enabled);
        composePredictiveBackHandler.e = function;
        return Unit.INSTANCE;
    }
}
