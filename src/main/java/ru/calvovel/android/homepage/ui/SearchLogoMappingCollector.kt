/*
 * Maps each UI state to its searchLogoDrawable and emits the value downstream, including null
 * values.
 */
package ru.calvovel.android.homepage.ui

import android.graphics.drawable.Drawable
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.homepage.ui.model.MainPageUiState

class SearchLogoMappingCollector(private val collector: FlowCollector<Drawable?>) : FlowCollector<MainPageUiState> {

    override suspend fun emit(value: MainPageUiState) {
        collector.emit(value.searchLogoDrawable)
    }
}
