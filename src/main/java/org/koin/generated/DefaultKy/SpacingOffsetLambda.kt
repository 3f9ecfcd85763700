/*
 * Computes half the total spacing between a counted number of items, reading the count from a
 * Compose state on each invoke.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class SpacingOffsetLambda
    constructor(spacing: Float,
        state: MutableState<Int>) : () -> Float {
    @JvmField val spacing: Float
    @JvmField val state: MutableState<Int>
    init {
        this.spacing = spacing
        this.state = state
    }
    override fun invoke(): Float {
        // For 5 items and spacing 8 this gives (5 - 1) * 8 / 2 = 16; a count of 0 gives -spacing /
        // 2.
        return (ShimmerState.readItemCount(state) - 1) * spacing / 2
    }
}
