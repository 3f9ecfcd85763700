/*
 * A reusable factory: each call creates a new Compose Animatable starting at initialValue.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

public class AnimatableInitializer(
    public val initialValue: Float,
) : () -> Animatable<Float, AnimationVector1D> {
    override fun invoke() = Animatable(initialValue)
}
