/*
 * Collector that resolves each emitted name against the view model's current items and emits the
 * found section, or null, downstream.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.homepage.ui.model.HomepageSection

public class SectionNameCollector(
    public val collector: FlowCollector<HomepageSection?>,
    public val model: HomepageViewModel,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a String makes this cast throw ClassCastException.
        val sectionName = value as String
        // First non-main section whose name or deep link name matches, or null
        val item: HomepageSection? = model.mutableUiState.value.items
            ?.find { section ->
                section.isMain.not() && (section.name == sectionName || section.deepLinkName == sectionName)
            }
        // Null is also emitted when items is null, or when only the main section carries the name.
        collector.emit(item)
    }
}
