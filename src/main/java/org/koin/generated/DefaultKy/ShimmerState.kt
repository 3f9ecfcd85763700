package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

object ShimmerState {
    /**
     * Reads the number of shimmer items from its state.
     */
    fun readItemCount(itemCount: MutableState<Int>): Int = itemCount.value
}
