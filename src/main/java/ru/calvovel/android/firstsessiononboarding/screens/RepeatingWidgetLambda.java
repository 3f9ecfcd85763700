/*
 * Calls PhoneDrawableAnimation with a captured modifier, start and end values, repeat mode and
 * easing, using the Composer handed to invoke.
 */
package ru.calvovel.android.firstsessiononboarding.screens;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RepeatingWidgetLambda implements Function2 {
    public final int $changed;
    public final Easing $easing;
    public final int $initialValue;
    public final RepeatMode $repeatMode;
    public final int $targetValue;
    /**
     * Set from the constructor's modifier parameter and passed as the composable's first argument.
     */
    public final Modifier $widgetCapture;

    public RepeatingWidgetLambda(Modifier modifier, int initialValue, int targetValue, RepeatMode repeatMode, Easing easing, int changed) {
        this.$widgetCapture = modifier;
        this.$initialValue = initialValue;
        this.$targetValue = targetValue;
        this.$repeatMode = repeatMode;
        this.$easing = easing;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        Modifier modifier = this.$widgetCapture;
        int initialValue = this.$initialValue;
        int targetValue = this.$targetValue;
        RepeatMode repeatMode = this.$repeatMode;
        Easing easing = this.$easing;
        // No default-flags mask is captured here, so PhoneDrawableAnimation gets only the changed
        // mask: $changed with its lowest bit set, passed through updateChangedFlags. The Integer
        // argument to invoke is ignored.
        WidgetsKt.PhoneDrawableAnimation(modifier, initialValue, targetValue, repeatMode, easing, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
