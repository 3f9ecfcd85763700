/*
 * Stores an initial value and returns a fresh Animatable starting there on each call, used by
 * rememberSaveable as init.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class AnimatableFactoryThird(
    val initialValue: Float
) : () -> Animatable<Float, AnimationVector1D> {

    override fun invoke(): Animatable<Float, AnimationVector1D> = Animatable(initialValue)
}
