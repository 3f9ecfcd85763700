/*
 * Flow that turns each upstream value, expected to be a String, into the matching non-main
 * HomepageSection or null, by delegating to SectionNameCollector.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.homepage.ui.model.HomepageSection

public class HomepageViewModelInvokeSuspendInlinedMapClosure1x2(
    public val source: Flow<Any?>,
    public val model: HomepageViewModel,
) : Flow<HomepageSection?> {

    override suspend fun collect(collector: FlowCollector<HomepageSection?>) {
        // The lookup runs on each emission, so it reads the items as they stand at that moment.
        source.collect(SectionNameCollector(collector, model))
    }
}
