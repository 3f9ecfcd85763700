/*
 * Forwards a layout result to the wrapped collector only when it is non-null and its text
 * overflows visually. Null results and text that fits produce no emission.
 */
package ru.calvovel.android.author.ui.aboutperson

import androidx.compose.ui.text.TextLayoutResult
import kotlinx.coroutines.flow.FlowCollector

internal class ExpandingTextOverflowCollector(
    private val collector: FlowCollector<@JvmWildcard TextLayoutResult>
) : FlowCollector<@JvmWildcard TextLayoutResult?> {
    override suspend fun emit(value: TextLayoutResult?) {
        if (value != null && value.hasVisualOverflow) {
            collector.emit(value)
        }
    }
}
