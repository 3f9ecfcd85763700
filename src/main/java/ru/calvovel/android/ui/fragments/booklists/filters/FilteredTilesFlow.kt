/*
 * Flow of adapter item lists that replays the wrapped flow with empty lists removed, by routing
 * each collection through FilteredTilesCollector.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class FilteredTilesFlow(
    private val flow: Flow<List<DelegateAdapterItem>>
) : Flow<List<DelegateAdapterItem>> {
    override suspend fun collect(collector: FlowCollector<List<DelegateAdapterItem>>) {
        flow.collect(FilteredTilesCollector(collector))
    }
}
