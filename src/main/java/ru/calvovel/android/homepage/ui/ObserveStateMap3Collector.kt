package ru.calvovel.android.homepage.ui

import android.graphics.drawable.Drawable
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the search logo drawable of each received UI state downstream.
 */
public class ObserveStateMap3Collector<T>(
    val downstream: FlowCollector<Drawable?>,
) : FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        // The cast throws for any value that is not a MainPageUiState; a null drawable passes
        // through.
        val state = `value` as MainPageUiState
        downstream.emit(
            state.searchLogoDrawable
        )
    }
}
