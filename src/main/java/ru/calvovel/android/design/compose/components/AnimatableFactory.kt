/*
 * Returns a new Animatable starting at the stored float on every call.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.Animatable

class AnimatableFactory(val initialValue: Float) : Function0<Any> {
    override fun invoke(): Any {
        return Animatable(initialValue = initialValue)
    }
}
