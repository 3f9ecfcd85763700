/*
 * Supplies the animatable's current value times the negated factor, boxed as a Float, whenever it
 * is invoked.
 */
package ru.calvovel.android.miniartblock.ui;

import androidx.compose.animation.core.Animatable;

import kotlin.jvm.functions.Function0;

public final class AnimatableOffsetProvider implements Function0 {
    public final /* synthetic */ Animatable animatable;
    public final /* synthetic */ float factor;

    public /* synthetic */ AnimatableOffsetProvider(Animatable animatable, float f) {
        this.animatable = animatable;
        this.factor = f;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The value is read on every call, so the result follows the animation: a value of 0.5 and
        // a factor of 40 give -20.
        return Float.valueOf(((Number) this.animatable.getValue()).floatValue() * (-this.factor));
    }
}
