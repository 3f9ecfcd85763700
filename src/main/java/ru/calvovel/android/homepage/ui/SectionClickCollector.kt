/*
 * Collector that hands each emitted value to the view model's section click handler.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.homepage.ui.model.HomepageSection

public class SectionClickCollector<T>(public val model: HomepageViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value that is not a HomepageSection, whatever
        // T is.
        model.onSectionClick(value as HomepageSection)
    }
}
