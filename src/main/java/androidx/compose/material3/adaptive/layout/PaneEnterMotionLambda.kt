/*
 * Assigns an enter motion to pane p1, choosing the direction from where the four reference pane
 * indices sit relative to p1; the role argument is not read. The two BooleanRef flags are shared
 * across calls. The first entering pane on a side gets the immediate motion and later ones on that
 * side get the delayed variant, so call order matters.
 */
package androidx.compose.material3.adaptive.layout

import java.util.ArrayList
import kotlin.jvm.internal.Ref

class PaneEnterMotionLambda(
    val primaryPaneIndex: Ref.IntRef,
    val secondaryPaneIndex: Ref.IntRef,
    val tertiaryPaneIndex: Ref.IntRef,
    val quaternaryPaneIndex: Ref.IntRef,
    val motionTypes: Array<PaneMotion.Type>,
    val motions: ArrayList<PaneMotion>,
    val rightEnterStarted: Ref.BooleanRef,
    val leftEnterStarted: Ref.BooleanRef
) : Function2<Int, PaneScaffoldRole, Unit> {

    override fun invoke(p1: Int, p2: PaneScaffoldRole) {
        // Example with primary to quaternary at indices 0, 1, 2 and 3: entering pane 3 has no
        // secondary or quaternary index above it, so it enters from the right. Entering pane 1 has
        // quaternary 3 above it and primary 0 below it, so it expands.
        val isPrimaryPaneOnLeft: Boolean = primaryPaneIndex.element < p1;
        val isSecondaryPaneOnRight: Boolean = secondaryPaneIndex.element > p1;
        val isTertiaryPaneOnLeft: Boolean = tertiaryPaneIndex.element < p1;
        val isQuaternaryPaneOnRight: Boolean = quaternaryPaneIndex.element > p1;
        val payAttentionToRightSide: Boolean = (isSecondaryPaneOnRight == false && isQuaternaryPaneOnRight == false);
        val payAttentionToLeftSide: Boolean = (isPrimaryPaneOnLeft == false && isTertiaryPaneOnLeft == false);
        // add motion
        if (motionTypes[p1] == PaneMotion.Type.Entering) {
            val motion: PaneMotion = if ((payAttentionToRightSide == true && rightEnterStarted.element == false)) {
                rightEnterStarted.element = true
                PaneMotion.EnterFromRight
            } else if ((payAttentionToLeftSide == true && leftEnterStarted.element == false)) {
                leftEnterStarted.element = true
                PaneMotion.EnterFromLeft
            } else if (payAttentionToRightSide == true) {
                PaneMotion.EnterFromRightDelayed
            } else if (payAttentionToLeftSide == true) {
                PaneMotion.EnterFromLeftDelayed
            } else {
                PaneMotion.EnterWithExpand
            }
            // Both motionTypes and motions must hold at least p1 + 1 entries. Only panes marked
            // Entering are overwritten.
            motions.set(p1, motion);
        }
    }
}
