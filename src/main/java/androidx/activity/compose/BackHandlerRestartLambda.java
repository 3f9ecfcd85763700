package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for BackHandler: when the recompose scope is invalidated, Compose calls this with
 * a new composer to rerun BackHandler using the arguments captured from the first call.
 */
public final class BackHandlerRestartLambda implements Function2 {

    public final boolean enabled;

    public final Function0 onBack;

    public final int changed;

    public final int flags;

    public BackHandlerRestartLambda(int changed, int flags, Function0 onBack, boolean enabled) {
        this.enabled = enabled;
        this.onBack = onBack;
        this.changed = changed;
        this.flags = flags;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing in 1 sets the force bit so the rerun recomposes, and updateChangedFlags remaps
        // the captured changed bits for a restart; the incoming changed argument is read but
        // ignored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaultFlags = this.flags;
        Function0 onBack = this.onBack;
        boolean enabled = this.enabled;
        BackHandlerKt.BackHandler(enabled, onBack, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
