/*
 * Returns (count − 1) × shimmerSpacing / 2, with count from ShimmerState.readItemCount; count 5
 * and spacing 10f give 20f.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class ShimmerOffset(@JvmField val shimmerSpacing: Float, @JvmField val itemCount: MutableState<Int>) : Function0<Float> {
    override fun invoke(): Float = (ShimmerState.readItemCount(itemCount) - 1) * shimmerSpacing / 2
}
