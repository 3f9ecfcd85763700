/*
 * Collector that casts each value to TabOpener and passes only its tabName to the wrapped
 * collector.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.shared.homepage.domain.repository.TabOpener

public class TabNameCollector(public val collector: FlowCollector<String>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit(((value as TabOpener).tabName))
    }
}
