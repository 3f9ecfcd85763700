/*
 * Captures a click callback and a flag value. When invoked with a Composer and an Integer changed
 * mask, it calls sleepTimerAppBarRecompose with the flags, the callback, the Composer and the
 * unboxed mask, in that order, and returns its result.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SleepTimerAppBarLambda implements Function2 {
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * The constructor takes the callback first, while the forwarded call puts the flags first.
     */
    public SleepTimerAppBarLambda(Function0 onClick, int changedFlags) {
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        return SleepTimerAppBarKt.sleepTimerAppBarRecompose(this.changedFlags, this.onClick, composer, intValue);
    }
}
