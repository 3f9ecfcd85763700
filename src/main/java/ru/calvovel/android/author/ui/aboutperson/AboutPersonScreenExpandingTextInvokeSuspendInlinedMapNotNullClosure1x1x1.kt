/*
 * Wraps a flow of nullable layout results so that collecting it goes through
 * ExpandingTextOverflowCollector. Only non-null results whose text overflows visually reach the
 * given collector.
 */
package ru.calvovel.android.author.ui.aboutperson

import androidx.compose.ui.text.TextLayoutResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AboutPersonScreenExpandingTextInvokeSuspendInlinedMapNotNullClosure1x1x1(
    private val source: Flow<@JvmWildcard TextLayoutResult?>
) : Flow<TextLayoutResult> {

    override suspend fun collect(collector: FlowCollector<TextLayoutResult>) {
        source.collect(
            ExpandingTextOverflowCollector(collector)
        )
    }
}
