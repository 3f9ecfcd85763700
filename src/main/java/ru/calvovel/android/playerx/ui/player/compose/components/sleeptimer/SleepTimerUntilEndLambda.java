/*
 * Captures a modifier, a time-selection callback, an enabled flag, an int value and a flags value.
 * When invoked with a Composer and an Integer changed mask, it hands all of them to
 * sleepTimerUntilEndRecompose and returns its result.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SleepTimerUntilEndLambda implements Function2 {
    public final Modifier modifier;
    public final Function1 onTimeSelected;
    public final boolean isEnabled;
    public final int value;
    public final int changedFlags;

    /**
     * The two ints come first here but fourth and fifth in the forwarded call. Because both are
     * int, swapping value and changedFlags compiles without any error.
     */
    public SleepTimerUntilEndLambda(int value, int changedFlags, Modifier modifier, Function1 onTimeSelected, boolean isEnabled) {
        this.modifier = modifier;
        this.onTimeSelected = onTimeSelected;
        this.isEnabled = isEnabled;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A null changed argument throws NullPointerException on unboxing.
        int intValue = ((Integer) changedArg).intValue();
        return SleepTimerUntilEndViewKt.sleepTimerUntilEndRecompose(this.modifier, this.onTimeSelected, this.isEnabled, this.value, this.changedFlags, composer, intValue);
    }
}
