/*
 * Captures the arguments of a PositiveButton call and replays them each time it is invoked with a
 * Composer, so the Compose runtime can restart that button. Both flags, the screen configuration
 * and the action are passed through unchanged and in their original order.
 */
package ru.calvovel.android.attachmail.presentation.add;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddMailLayoutActionLambda implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final AddMailViewModel.ScreenConfiguration screenConfiguration;
    public final Function0 action;
    public final int changed;

    public AddMailLayoutActionLambda(boolean firstFlag, boolean secondFlag, AddMailViewModel.ScreenConfiguration screenConfiguration, Function0 action, int changed) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.screenConfiguration = screenConfiguration;
        this.action = action;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // As in the other restart holders, the lowest bit is set on the stored flags before
        // updateChangedFlags adapts them, which marks the rerun as forced.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AddMailLayoutKt.PositiveButton(this.firstFlag, this.secondFlag, this.screenConfiguration, this.action, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
