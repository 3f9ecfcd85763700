/*
 * Wraps an Int flow so that collecting it sends each value through AnnotatedStringFilterCollector,
 * which passes on only non-negative values.
 */
package ru.calvovel.android.author.ui.aboutperson

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AboutPersonScreenCreateAnnotatedStringInvokeSuspendInlinedFilterClosure1x1x1(
    private val source: Flow<@JvmWildcard Int>
) : Flow<Int>  {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(
            AnnotatedStringFilterCollector(collector)
        )
    }
}
