/*
 * Packs several unrelated lambda bodies into one three-argument function, picking the body by the
 * integer branch and casting the two captured values and the call arguments to the types that body
 * needs. Branch 0 starts a drag: it filters by pointer type, feeds the press into the velocity
 * tracker and sends a start event. Branch 1 wraps pane content in a saveable state provider, and
 * branch 2 centers the flow content in a full-size box. Every other branch shows a replies block
 * between two spacers. A branch that does not match its captured values fails at the first cast
 * with a ClassCastException.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.j1_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.adaptive.layout.AnimatedPaneOverrideScope
import androidx.compose.material3.adaptive.layout.ExtendedPaneScaffoldPaneScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.unit.dp
import ru.calvovel.android.dravazo.presentation.ShortennedOfferListFlowUiState
import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowContent
import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowOfferListCallbacks
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.reviews.ui.compose.item.MoreRepliesBlock
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentCallbacks

/*
 * Dispatching implementations of function types
 */
class BranchFirstSecondFunction(
    val branch: Int,
    val first: Any?,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The return type is Any? because the branches yield different results, and each branch
     * ignores the arguments it does not cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = when (branch) {
        0 -> {
            val dragGestureNode = first as DragGestureNode
            val velocityTracker = second as VelocityTracker
            val pressChange = p1 as PointerInputChange
            val change = p2 as PointerInputChange
            val overSlop = p3 as Offset
            // This reset runs on every call, before the pointer-type check, so it happens even
            // when the drag is rejected.
            dragGestureNode.H = Offset.Zero
            // If the pointer type is rejected, nothing is tracked and no event is sent, but the
            // branch still returns Unit.
            if (dragGestureNode.canDrag.invoke(pressChange.type)) {
                // This is guarded so that repeated drag starts on a node that is already listening
                // do not repeat the call.
                if (!dragGestureNode.isListeningForEvents()) {
                    dragGestureNode.j()
                }
                // The tracker is given the initial press, not the change that crossed the slop.
                velocityTracker.addPointerInputChange(pressChange)
                // For example, a change at (30, 10) with an over-slop of (8, 0) gives (22, 10),
                // which is the point before the slop was consumed.
                val adjustedDown = change.position - overSlop

                // Nothing is sent when the target is null, and the result of trySend is discarded.
                dragGestureNode.u?.trySend(
                    DragEvent.DragStarted(adjustedDown)
                )
            }
            Unit
        }
        1 -> {
            val pane = first as AnimatedPaneOverrideScope
            val scope = second as ExtendedPaneScaffoldPaneScope
            val content = p1 as AnimatedVisibilityScope
                // The state is keyed by the pane role's string, so each role keeps its own saved
                // state.
                pane.scope.saveableStateHolder.SaveableStateProvider(
                    scope.paneRole.toString(),
                    rememberComposableLambda(964932639, true, j1_2(1, pane, content)) as @Composable () -> Unit,
                )
        }

        2 ->{
            val content = first as ShortennedOfferListFlowUiState.Data
            val callbacks = second as ShortennedFlowOfferListCallbacks
            val padding = p1 as PaddingValues
            // The padding is handed to the content and is not applied to the box.
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                ShortennedFlowContent(
                    padding = padding,
                    content = content,
                    callbacks = callbacks,
                )
            }
        }

        else -> {
            // This branch catches every value other than 0, 1 and 2, including negative ones.
            val review = first as ReviewUiState
            val callbacks = second as WriteReplyForCommentCallbacks
            val scope = p1 as LazyItemScope
            scope.LitresSpacer(8.dp)
            // The count is the size of the review's replies list, and the callback receives the
            // whole review.
            MoreRepliesBlock(
                repliesCount = review.replies.size,
                onShowReplies = { callbacks.onShowReviewReplies(review) },
            )
            scope.LitresSpacer(8.dp)
        }
    }
}
