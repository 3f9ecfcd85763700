/*
 * Turns a flow of MainPageUiState into a flow of each state's nullable search logo drawable, with
 * one value per state.
 */
package ru.calvovel.android.homepage.ui

import android.graphics.drawable.Drawable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.homepage.ui.model.MainPageUiState

class HomepageFragmentObserveStateInlinedMapClosure2(private val upstream: Flow<MainPageUiState>) : Flow<Drawable?> {

    override suspend fun collect(collector: FlowCollector<Drawable?>) {
        // Each collect call starts a new collection of upstream, and null logos pass through
        // unchanged.
        upstream.collect(SearchLogoMappingCollector(collector))
    }
}
