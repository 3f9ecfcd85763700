/*
 * Restart block for the PredictiveBackHandler composable. When the runtime reruns the scope, it
 * calls invoke with a composer. This class then calls PredictiveBackHandler again with the enabled
 * flag, content function and flag words captured at construction.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PredictiveBackHandlerRestartLambda implements Function2 {

    public final boolean enabled;

    public final Function2 content;

    public final int changed;

    public final int flags;

    public PredictiveBackHandlerRestartLambda(boolean enabled, Function2 function2, int changed, int flags) {
        this.enabled = enabled;
        this.content = function2;
        this.changed = changed;
        this.flags = flags;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets bit 0 on the captured changed bits before updateChangedFlags sees them, so the
        // flags come from the original call and not from changedArg; for example, a captured value
        // of 6 becomes 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaultFlags = this.flags;
        Function2 function = this.content;
        boolean enabled = this.enabled;
        PredictiveBackHandlerKt.PredictiveBackHandler(enabled, function, composer, updatedFlags,
                defaultFlags);
        return Unit.INSTANCE;
    }
}
