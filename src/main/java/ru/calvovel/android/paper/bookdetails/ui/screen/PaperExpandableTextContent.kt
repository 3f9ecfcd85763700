package ru.calvovel.android.paper.bookdetails.ui.screen

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextMeasurer

/**
 * Checks whether the text overflows maxLines at the current width and writes the result to
 * expandedState.
 */
class PaperExpandableTextContent(
    private val text: String,
    private val textMeasurer: TextMeasurer,
    private val maxLines: Int,
    private val expandedState: MutableState<Boolean>
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {

    // Re-measures the text whenever the text or the available width changes
    private val content: @Composable BoxWithConstraintsScope.() -> Unit = {
        val boxScope = this
        LaunchedEffect(text, maxWidth) {
            // The measurement uses the box's constraints, so the result matches what the text
            // would lay out to in this box.
            val layoutResult = textMeasurer.measure(
                text = text,
                maxLines = maxLines,
                constraints = boxScope.constraints
            )
            // true means the text does not fit within maxLines, so an expand affordance is needed.
            // false when it fits.
            expandedState.value = layoutResult.hasVisualOverflow
        }
    }

    // A composable lambda is compiled to a function taking the composer and the change flags
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int
    ) {
        (content as (BoxWithConstraintsScope, Composer, Int) -> Unit)(scope, composer, changed)
    }
}
