/*
 * Returns the animatable's current value times the negated scale, boxed as a Float; a value of 10
 * with scale 2 gives -20.
 */
package ru.calvovel.android.miniartblock.ui;

import androidx.compose.animation.core.Animatable;

import kotlin.jvm.functions.Function0;

public final class NegatedScaledOffset implements Function0 {
    public final Animatable animatable;
    public final float scale;

    public NegatedScaledOffset(Animatable animatable, float scale) {
        this.animatable = animatable;
        this.scale = scale;
    }

    @Override
    public final Object invoke() {
        return Float.valueOf((((Number) this.animatable.getValue()).floatValue()) * -this.scale);
    }
}
