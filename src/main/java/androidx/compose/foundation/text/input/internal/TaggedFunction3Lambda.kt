/*
 * Dispatches on kind to one of three behaviours taking three untyped arguments. Kind 0 applies a
 * requested selection range to a core text field node and returns whether it was applied. Kind 1
 * returns the animated selection magnifier modifier, and any other kind draws the author subscribe
 * button content. The composable branches define a block and call it as a plain function of
 * receiver, Composer and Int, so callers must pass the arguments in that order.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.activity.compose.BoundSwitchingFunction1 as DensityStateThunk
import androidx.compose.foundation.text.selection.VariantDeferredAction as MultiActionThunk
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.animatedSelectionMagnifier
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import ru.calvovel.android.author.ui.author.AuthorUiState
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Three-argument lambda shared by several call sites; [kind] selects the behaviour and
 * [target] holds the captured value.
 */
class TaggedFunction3Lambda(val target: Any, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * A target or argument of the wrong type for the kind makes a cast fail at call time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (kind) {
            0 -> run {
                val node = target as CoreTextFieldSemanticsModifierNode
                // p1 and p2 are the requested start and end, and p3 tells whether they already
                // index the original text.
                var start = p1 as Int
                var end = p2 as Int
                val relativeToOriginalText = p3 as Boolean
                // Indices that are not relative to the original text are mapped back to it.
                if (!relativeToOriginalText) {
                    // When p3 is false both ends are mapped from transformed positions through the
                    // offset mapping; when true they are used as given.
                    start = node.offsetMapping.transformedToOriginal(start)
                }
                if (!relativeToOriginalText) {
                    end = node.offsetMapping.transformedToOriginal(end)
                }
                // Stays false if the field is disabled or the request equals the current
                // selection, so a no-op request reports not handled.
                var handled = false
                if (node.enabled &&
                    (start != node.value.selection.start || end != node.value.selection.end)
                ) {
                    // Skip if the requested selection lies outside of the text.
                    if (minOf(start, end) >= 0 && maxOf(start, end) <= node.value.annotatedString.length) {
                        // Only a non-collapsed range given in transformed indices enters selection
                        // mode; a collapsed range, or any range in original-text indices, exits
                        // it.
                        if (!relativeToOriginalText && start != end) {
                            // Selection is expanding. Make sure the selection mode is active.
                            node.manager.enterSelectionMode()
                        } else {
                            // Selection is collapsed. Exit the selection mode.
                            node.manager.exitSelectionMode()
                        }

                        // Keeps the current text and replaces only the selection, delivered
                        // through the state's change callback.
                        node.state.onValueChange(
                            TextFieldValue(node.value.annotatedString, TextRange(start, end)),
                        )
                        handled = true
                    } else {
                        // Example: on a 5-character text, a request of (2, 7) leaves selection
                        // mode, changes nothing and returns false, while (1, 3) would be applied.
                        node.manager.exitSelectionMode()
                    }
                }
                handled
            }

            1 -> run {
                val manager = target as SelectionManager
                // Both helpers share the remembered size state; the center lambda is rebuilt only
                // when the manager changes, and the platform magnifier factory only when the
                // density changes.
                val magnifier: @Composable Modifier.() -> Modifier = {
                    val density = LocalDensity.current
                    val state: MutableState<IntSize> = remember { mutableStateOf(IntSize.Zero) }
                    val magnifierCenter = remember(manager) {
                        MultiActionThunk(0, manager, state)
                    } as () -> Offset
                    val platformMagnifier = remember(density) {
                        DensityStateThunk(1, density, state)
                    } as (() -> Offset) -> Modifier
                    animatedSelectionMagnifier(magnifierCenter, platformMagnifier)
                }
                // Runs the composable block with the composer handed to this lambda.
                (magnifier as (Modifier, Composer, Int) -> Modifier)(p1 as Modifier, p2 as Composer, p3 as Int)
            }

            else -> run {
                // Any kind other than 0 and 1 reaches this branch, for example 2 or -1.
                val uiState = target as AuthorUiState
                // Draws nothing unless the state is AuthorData; when subscribed it shows the check
                // icon with the unsubscribe label, otherwise the subscribe icon and label.
                val content: @Composable RowScope.() -> Unit = {
                    if (uiState is AuthorUiState.AuthorData) {
                        val painter: Painter = if (uiState.isSubscribed) {
                            painterResource(ru.calvovel.android.design.R.drawable.check_24)
                        } else {
                            painterResource(ru.calvovel.android.design.R.drawable.subscribe_24)
                        }
                        Icon(painter, null, Modifier.size(24.dp))
                        // An 8 dp gap separates the 24 dp icon from the label.
                        Spacer(Modifier.width(8.dp))
                        val text = if (uiState.isSubscribed) {
                            stringResource(ru.calvovel.android.strings.R.string.action_unsubscribe)
                        } else {
                            stringResource(ru.calvovel.android.strings.R.string.action_subscribe)
                        }
                        Text(text, style = LitresTextStyles.bodyL)
                    }
                }
                // Runs the composable block with the composer handed to this lambda.
                (content as (RowScope, Composer, Int) -> Unit)(p1 as RowScope, p2 as Composer, p3 as Int)
                Unit
            }
        }
}
