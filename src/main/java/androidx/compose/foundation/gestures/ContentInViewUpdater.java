/*
 * Runs one update step for a ContentInViewNode's bring-into-view work. First it takes requests
 * from the end of the queue and resumes each one that is already satisfied. Then it stops tracking
 * the focused child once that child's bounds are visible. Last, it recomputes the scroll delta
 * with the given spec and stores it as the value of the shared UpdatableAnimationState. The order
 * matters, because the delta is worked out only after the queue and the tracking flag have been
 * updated.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.IntOffset;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentInViewUpdater implements Function0 {
    public final BringIntoViewSpec bringIntoViewSpec;
    public final UpdatableAnimationState onAnimationStep;
    public final ContentInViewNode this$0;

    public ContentInViewUpdater(ContentInViewNode contentInViewNode, UpdatableAnimationState updatableAnimationState, BringIntoViewSpec bringIntoViewSpec) {
        this.this$0 = contentInViewNode;
        this.onAnimationStep = updatableAnimationState;
        this.bringIntoViewSpec = bringIntoViewSpec;
    }

    @Override
    public final Object invoke() {
        ContentInViewNode contentInViewNode = this.this$0;
        BringIntoViewRequestPriorityQueue bringIntoViewRequestPriorityQueue = contentInViewNode.bringIntoViewRequests;
        // Resume pending requests from the end of the queue while their bounds are already visible.
        while (bringIntoViewRequestPriorityQueue.requests.getSize() != 0) {
            Rect rect = (Rect) ((ContentInViewNode.Request) bringIntoViewRequestPriorityQueue.requests.last()).getCurrentBounds().invoke();
            // A request whose bounds are null counts as satisfied and is resumed. Only non-null
            // bounds that are not visible stop the loop, which leaves that request and every
            // earlier one in the queue.
            if (rect == null ? false : true ^ ContentInViewNode.isMaxVisibleDefault(contentInViewNode, rect, 0L, 0L, 3)) {
                break;
            }
            ((ContentInViewNode.Request) bringIntoViewRequestPriorityQueue.requests.removeAt(bringIntoViewRequestPriorityQueue.requests.getSize() - 1)).getContinuation().resumeWith(Result.constructor_impl(Unit.INSTANCE));
        }
        if (contentInViewNode.trackingFocusedChild) {
            Rect focusedChildBounds = contentInViewNode.getFocusedChildBounds();
            boolean focusedChildVisible = false;
            // Tracking ends only when bounds exist and are visible; null focused-child bounds
            // leave tracking on.
            if (focusedChildBounds != null && ContentInViewNode.isMaxVisibleDefault(contentInViewNode, focusedChildBounds, 0L, 0L, 3)) {
                focusedChildVisible = true;
            }
            if (focusedChildVisible) {
                contentInViewNode.trackingFocusedChild = false;
            }
        }
        // The delta is computed from the state left by the steps above, with a zero offset passed
        // in, and the result replaces the animation state's value.
        this.onAnimationStep.setValue(ContentInViewNode._access$calculateScrollDelta_I_oMVgE(contentInViewNode, this.bringIntoViewSpec, IntOffset.Companion.getZero_nOcc_ac()));
        return Unit.INSTANCE;
    }
}
