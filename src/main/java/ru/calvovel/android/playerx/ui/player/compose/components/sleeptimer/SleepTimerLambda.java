/*
 * Wraps a no-argument action. For kind 0 it routes the action through invokeSleepTimerAction and
 * returns that call's result. Every other kind invokes the action directly and returns Unit.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SleepTimerLambda implements Function0 {
    public final int kind;
    public final Function0 action;

    /**
     * Arguments are (action, kind), and for any non-zero kind a null action throws
     * NullPointerException when invoked.
     */
    public SleepTimerLambda(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Function0 function0 = this.action;
        switch (kind) {
            case 0:
                return SleepTimerVIewKt.invokeSleepTimerAction(function0);
            case 1:
                function0.invoke();
                return Unit.INSTANCE;
            default:
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
