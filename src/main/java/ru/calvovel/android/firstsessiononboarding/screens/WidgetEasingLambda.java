/*
 * Calls TabletDrawableAnimation with a captured modifier, top and bottom animation integers and
 * easing, using the Composer handed to invoke.
 */
package ru.calvovel.android.firstsessiononboarding.screens;

import androidx.compose.animation.core.Easing;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WidgetEasingLambda implements Function2 {
    public final int $changed;
    public final int $bottomDrawableAnimation;
    public final Easing $easing;
    public final int $topDrawableAnimation;
    public final Modifier $widgetCapture;

    /**
     * The two integers arrive top first, then bottom, and are forwarded in that same order, so
     * swapping them at construction swaps them in the call.
     */
    public WidgetEasingLambda(Modifier modifier, int topDrawableAnimation, int bottomDrawableAnimation, Easing easing, int changed) {
        this.$widgetCapture = modifier;
        this.$topDrawableAnimation = topDrawableAnimation;
        this.$bottomDrawableAnimation = bottomDrawableAnimation;
        this.$easing = easing;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        Modifier modifier = this.$widgetCapture;
        int topDrawableAnimation = this.$topDrawableAnimation;
        int bottomDrawableAnimation = this.$bottomDrawableAnimation;
        Easing easing = this.$easing;
        // No default-flags mask is captured here. Only $changed, with its lowest bit set and
        // adjusted by updateChangedFlags, reaches the composable, while the Integer argument to
        // invoke is ignored.
        WidgetsKt.TabletDrawableAnimation(modifier, topDrawableAnimation, bottomDrawableAnimation, easing, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
