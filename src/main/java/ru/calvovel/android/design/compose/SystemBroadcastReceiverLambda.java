/*
 * Restart lambda for SystemBroadcastReceiver. It captures the action string, flags and event
 * callback of one call, then re-invokes SystemBroadcastReceiver with them when Compose restarts
 * that scope.
 */
package ru.calvovel.android.design.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SystemBroadcastReceiverLambda implements Function2 {
    public final String action;
    public final int flags;
    public final Function1 onSystemEvent;
    public final int changed;

    /**
     * The constructor takes changed before onSystemEvent, unlike the field order.
     */
    public SystemBroadcastReceiverLambda(String action, int flags, int changed, Function1 onSystemEvent) {
        this.action = action;
        this.flags = flags;
        this.onSystemEvent = onSystemEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The forced bit 0 makes the replay run; the incoming changed value is unboxed and
        // discarded.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SystemBroadcastReceiverKt.SystemBroadcastReceiver(this.action, this.flags, this.onSystemEvent, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
