/*
 * Turns each emitted selection class string into a highlight colour held in a Compose produced
 * state.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reader.readernew.ui.components.selection.colorFromSelectionClass
import ru.calvovel.android.reader.uikit.color.ReaderSelectionColors

class HighlightColorCollector(
    private val scope: ProduceStateScope<Color>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Gray is used whenever colorFromSelectionClass yields null for the given string.
        scope.value = colorFromSelectionClass(value) ?: ReaderSelectionColors.GRAY
    }
}
