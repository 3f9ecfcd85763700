/*
 * Holds a visibility flag plus hours, minutes, seconds and label strings. When invoked with an
 * AnimatedVisibilityScope, a Composer and an Integer changed mask, it passes all of them to
 * timeLeftVisibleContent in a single call and returns its result.
 */
package ru.calvovel.android.playerx.ui.player.compose.components;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class TimeLeftLambda implements Function3 {
    public final boolean isVisible;
    public final String hours;
    public final String minutes;
    public final String seconds;
    public final String label;

    /**
     * The boolean comes last here but first in the forwarded call. The three time strings share
     * one type, so passing them in the wrong order still compiles and silently swaps the displayed
     * fields.
     */
    public TimeLeftLambda(String hours, String minutes, String seconds, String label, boolean isVisible) {
        this.isVisible = isVisible;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Each argument is cast without a check, so a wrong type throws ClassCastException and a
        // null changed value throws NullPointerException on unboxing.
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        return PlayerTimeLeftViewKt.timeLeftVisibleContent(this.isVisible, this.hours, this.minutes, this.seconds, this.label, animatedVisibilityScope, composer, intValue);
    }
}
