/*
 * Dispatches a three-argument action by kind. Kind 0 applies a selection change to a text field
 * from two offsets and a flag, kind 1 opens a series screen through a view model, and every other
 * kind composes the list screen wrapped in optional Compose trace events. Arguments a branch does
 * not use are ignored, such as p1 in kind 1 and p2 in the last branch.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListScreen
import ru.calvovel.android.author.ui.series.AuthorSeriesFlowViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * Shared three-argument action; [kind] selects which of the three behaviours runs.
 */
class TextFieldSelectionLambda(val payload: Any?, val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val node = payload as CoreTextFieldSemanticsModifierNode
                var startOffset = p1 as Int
                var endOffset = p2 as Int
                val isStartHandle = p3 as Boolean
                // When the flag is false, both offsets go through node.w.transformedToOriginal
                // before use; when it is true, they are taken as given.
                if (!isStartHandle) {
                    startOffset = node.w.transformedToOriginal(startOffset)
                }
                if (!isStartHandle) {
                    endOffset = node.w.transformedToOriginal(endOffset)
                }
                var changed = false
                // Nothing happens, and false is returned, unless node.u is true and the range
                // differs from the current selection held in node.r.
                if (node.u && (startOffset != node.r.selection.start || endOffset != node.r.selection.end)) {
                    // Both ends must lie between 0 and the text length. For a 10-character text,
                    // (3, 7) is accepted, while (-1, 4) or (2, 11) only exits selection mode.
                    if (minOf(startOffset, endOffset) >= 0 &&
                        maxOf(startOffset, endOffset) <= node.r.annotatedString.length
                    ) {
                        // Selection mode is entered only for a non-empty range with the flag
                        // false. A collapsed range, or any range with the flag true, exits it.
                        if (!isStartHandle && startOffset != endOffset) {
                            node.x.enterSelectionMode()
                        } else {
                            node.x.exitSelectionMode()
                        }
                        // The text is kept and only the selection is replaced, so the change
                        // reaches node.s.onValueChange as a new TextFieldValue.
                        node.s.onValueChange.invoke(
                            TextFieldValue(node.r.annotatedString, TextRange(startOffset, endOffset))
                        )
                        changed = true
                    } else {
                        node.x.exitSelectionMode()
                    }
                }
                return changed
            }
            1 -> {
                val viewModel = payload as AuthorSeriesFlowViewModel
                val sequenceId = p2 as Long
                val sequenceTitle = p3 as String
                viewModel.openSequenceFragment(sequenceId, sequenceTitle)
                return Unit
            }
            else -> {
                val navigator = payload as ComposeFeatureNavigator
                val screen = p1 as ComposeScreen.DravaZoList
                val changed = p3 as Int
                // The start and end trace calls use the same check, so when tracing is on each
                // start is paired with an end.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1776251726, changed, -1,
                        "ru.calvovel.android.dravazo.presentation.navigator.DravaZoListNavGraph.declare.<anonymous> (DravaZoListNavGraph.kt:19)"
                    )
                }
                DravaZoListScreen(screen.args, navigator)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
        }
    }
}
