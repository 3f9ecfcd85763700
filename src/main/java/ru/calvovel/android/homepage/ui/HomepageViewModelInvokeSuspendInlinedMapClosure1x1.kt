/*
 * Flow that maps each upstream value to a tab name by wrapping the downstream collector in
 * TabNameCollector, which does the cast and the extraction.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class HomepageViewModelInvokeSuspendInlinedMapClosure1x1(public val source: Flow<Any?>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(TabNameCollector(collector))
    }
}
