/*
 * Implements several one-argument lambdas in one class. arg holds the captured value, type picks
 * the branch, and invoke casts arg and p1 to the types that branch expects. The branches are
 * unrelated: they build a composable for flow-layout overflow, draw a Drawable, record a slider
 * thumb size, set drag-handle semantics, run a Callable, register a navigation graph, react to
 * size, enabled and focus values, and compute a vertical offset. Branches 0, 4, 6 and 8 return the
 * value they compute; all other branches return Unit.
 */
package androidx.compose.foundation.layout

import android.graphics.drawable.Drawable
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.adaptive.layout.PaneAnchorClickAction
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.material3.adaptive.layout.R
import androidx.compose.material3.adaptive.layout.internal.DelegableSemanticsPropertyReceiver
import androidx.compose.material3.adaptive.layout.internal.Strings
import androidx.compose.material3.adaptive.layout.internal.getString
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import androidx.sqlite.SQLiteConnection
import java.util.concurrent.Callable
import mathutil.FloatMath
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.features.experiments.navigation.experimentsManagerNavGraph
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.onPickerSizeChanged
import ru.calvovel.android.reviews.ui.dialog.ComplainReviewBottomSheetDialog
import ru.calvovel.search.ui.FilterableSearchFragment

/** Shared body of several one-argument lambdas; [type] selects which one runs. */
class LambdaDispatcher(
    @JvmField val arg: Any?,
    @JvmField val type: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (type) {
        // Wraps the overflow state and the captured three-argument content in a new composable
        // lambda instance under the given key. The instance is created on every call and is not
        // remembered.
        0 -> {
            val overflowContent = arg as Function3<*, *, *>
            val overflowState = p1 as FlowLayoutOverflowState
            composableLambdaInstance(
                -1862526094,
                true,
                SwitchedComposableLambda(0, overflowState, overflowContent),
            )
        }
        1 -> {
            val drawable = arg as Drawable
            val drawScope = p1 as DrawScope
            val canvas = drawScope.drawContext.canvas
            // Resets the bounds to the current draw size before each draw, truncated to whole
            // pixels. A 100.7 by 50.2 scope gives bounds 0, 0, 100, 50.
            drawable.setBounds(0, 0, drawScope.size.width.toInt(), drawScope.size.height.toInt())
            drawable.draw(canvas.nativeCanvas)
            Unit
        }

        // Stores the measured start-thumb size in the slider state each time a size is reported.
        2 -> {
            val state = arg as RangeSliderState
            val size = p1 as IntSize
            state.startThumbWidth = size.width
            state.startThumbHeight = size.height
            Unit
        }
        // Sets drag-handle semantics. The content description is always set, the state description
        // only when there is a current anchor, and the click action only when there is a next
        // anchor.
        3 -> {
            val state = arg as PaneExpansionState
            val semanticsScope = p1 as DelegableSemanticsPropertyReceiver
            val defaultDragHandleContentDescription = semanticsScope.getString(
                Strings(R.string.m3_adaptive_default_pane_expansion_drag_handle_content_description),
            )
            val currentDragHandleStateDescription = state.currentAnchor?.let {
                semanticsScope.getString(
                    Strings(R.string.m3_adaptive_default_pane_expansion_drag_handle_state_description),
                    it.getDescription(semanticsScope),
                )
            }
            // nextAnchor is read once, so the action label and the click action refer to the same
            // anchor.
            val nextAnchor = state.nextAnchor
            val nextDragHandleActionDescription = nextAnchor?.let {
                semanticsScope.getString(
                    Strings(R.string.m3_adaptive_default_pane_expansion_drag_handle_action_description),
                    it.getDescription(semanticsScope),
                )
            }
            semanticsScope.contentDescription = defaultDragHandleContentDescription
            currentDragHandleStateDescription?.let {
                semanticsScope.stateDescription = it
            }
            // When nextAnchor is non-null, the label built above is non-null too, so the click
            // action always has a label.
            if (nextAnchor != null) {
                semanticsScope.onClick(
                    nextDragHandleActionDescription,
                    PaneAnchorClickAction(semanticsScope, state, nextAnchor),
                )
            }
            Unit
        }

        4 -> {
            // Returns whatever the callable returns.
            val body = arg as Callable<*>
            val connection = p1 as SQLiteConnection
            body.call()
        }
        5 -> {
            val moduleNavigator = arg as ComposeFeatureNavigator
            val entryProviderBuilder = p1 as EntryProviderScope<NavKey>
            entryProviderBuilder.experimentsManagerNavGraph(moduleNavigator)
            Unit
        }
        6 -> {
            // Returns whatever onPickerSizeChanged returns for the picker size state and the new
            // size.
            val pickerSize = arg as MutableIntState
            val value = p1 as IntSize
            onPickerSizeChanged(pickerSize, value)
        }
        7 -> {
            val dialog = arg as ComplainReviewBottomSheetDialog
            // The button is enabled when the reported value is true and disabled when it is false.
            dialog.binding.btnReviewComplain.isEnabled = p1 as Boolean
            Unit
        }
        8 -> {
            val yOffset = arg as MutableFloatState
            val density = p1 as Density
            // x is always 0. y comes from the float state's value, read when the lambda runs, so
            // it follows the latest value.
            IntOffset(0, FloatMath.roundToInt(yOffset.floatValue))
        }
        else -> {
            // Reached for type 9 and for any other value outside 0 to 8. Only a true value
            // notifies the view model; false does nothing.
            val fragment = arg as FilterableSearchFragment
            if (p1 as Boolean) fragment.viewModel.onInputFocusGained()
            Unit
        }
    }
}
