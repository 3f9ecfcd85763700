package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.FlowCollector

class TabIndexMappingCollector(
    private val collector: FlowCollector<Int?>,
    private val model: HomepageViewModel,
) : FlowCollector<String> {
    /**
     * Looks up items at emit time, so a name arriving before tabs load maps to null.
     */
    override suspend fun emit(value: String) {
        val items = model.mutableUiState.value.items
        // Index of the tab whose name or deep link name matches, or null when there is none
        val index = items?.indexOfFirst { it.name == value || it.deepLinkName == value }
        // indexOfFirst gives -1 when nothing matches, so -1 becomes null; null items also emit
        // null.
        collector.emit(index?.takeIf { it >= 0 })
    }
}
