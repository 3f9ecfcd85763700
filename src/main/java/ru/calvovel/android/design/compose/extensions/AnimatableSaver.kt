/*
 * Saves a Float Animatable as a two-item list of value then velocity, and on restore builds a new
 * Animatable from that list's first item.
 */
package ru.calvovel.android.design.compose.extensions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

class AnimatableSaver : Saver<Animatable<Float, AnimationVector1D>, Any> {

    override fun SaverScope.save(value: Animatable<Float, AnimationVector1D>): Any {
        return listOf(value.value, value.velocity)
    }

    override fun restore(value: Any): Animatable<Float, AnimationVector1D> {
        // Any saved shape other than a list with a Float first fails these casts with
        // ClassCastException.
        val list = value as List<*>
        return Animatable(list[0] as Float)
    }
}
