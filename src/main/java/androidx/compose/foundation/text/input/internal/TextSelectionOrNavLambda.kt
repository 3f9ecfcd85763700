/*
 * A Function3 with two modes. Kind 0 applies a selection request to a text field and reports
 * whether it was accepted. Any other kind composes SoftUpdateScreen for the target navigator,
 * wrapped in trace events while tracing is active.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.TextRange
import app.di.callComposable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.softhardupdate.presentation.soft.SoftUpdateScreen

class TextSelectionOrNavLambda(val target: Any, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val node = target as TextFieldDecoratorModifierNode
                val start = p1 as Int
                val end = p2 as Int
                val relativeToUntransformed = p3 as Boolean
                // Coordinates received will depend on where the selection is happening, which may
                // be in the transformed buffer.
                val textFieldCharSequence = if (relativeToUntransformed) {
                    node.textFieldState.untransformedText
                } else {
                    node.textFieldState.visualText
                }
                val selection = textFieldCharSequence.selection
                // A disabled field or an end outside 0 to length is rejected; a reversed range
                // such as start 3, end 1 is allowed. For length 4, start 5 returns false.
                if (!node.enabled ||
                    minOf(start, end) < 0 || maxOf(start, end) > textFieldCharSequence.length
                ) {
                    false
                } else if (start == selection.start &&
                    end == selection.end
                ) {
                    // No need to report it as changed
                    true
                } else {
                    val newSelection = TextRange(start, end)
                    // The selection toolbar appears only for a non-empty selection in visual
                    // coordinates; collapsed or untransformed selections hide it.
                    val showSelectionToolbar = !relativeToUntransformed && start != end
                    if (showSelectionToolbar) {
                        node.textFieldSelectionState.updateTextToolbarState(
                            TextToolbarState.Selection
                        )
                    } else {
                        node.textFieldSelectionState.updateTextToolbarState(
                            TextToolbarState.None
                        )
                    }
                    // The selection is written through the API that matches the coordinate space
                    // the request used.
                    if (relativeToUntransformed) {
                        node.textFieldState.selectUntransformedCharsIn(newSelection)
                    } else {
                        node.textFieldState.selectCharsIn(newSelection)
                    }
                    true
                }
            }

            else -> {
                val navigator = target as ComposeFeatureNavigator
                // The screen argument is only type-checked; the composable content uses only the
                // navigator.
                p1 as ComposeScreen.SoftUpdateScreen
                val composer = p2 as Composer
                val changed = p3 as Int
                // Trace start and end are both guarded by the same check, so they are emitted only
                // while tracing is in progress.
                if (isTraceInProgress()) {
                    traceEventStart(
                        70913637,
                        changed,
                        -1,
                        "ru.calvovel.android.softhardupdate.presentation.softHardUpdateNavGraph.<anonymous> (SoftHardUpdateNavGraph.kt:13)"
                    )
                }
                callComposable(composer, 0) { SoftUpdateScreen(navigator) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }
        }
    }
}
