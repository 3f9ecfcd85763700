/*
 * Assigns an exit motion to pane p1 from where the four reference indices sit relative to p1; the
 * role argument is ignored. Through shared refs it also records whether any pane exited right or
 * left, the smallest index exiting right and the largest exiting left. The min and max only
 * capture the first index if the caller seeds those refs beyond every pane index.
 */
package androidx.compose.material3.adaptive.layout

import java.util.ArrayList
import kotlin.jvm.internal.Ref

class PaneExitMotionLambda(
    val primaryPaneIndex: Ref.IntRef,
    val secondaryPaneIndex: Ref.IntRef,
    val tertiaryPaneIndex: Ref.IntRef,
    val quaternaryPaneIndex: Ref.IntRef,
    val motionTypes: Array<PaneMotion.Type>,
    val motions: ArrayList<PaneMotion>,
    val hasExitedRight: Ref.BooleanRef,
    val minExitRightIndex: Ref.IntRef,
    val hasExitedLeft: Ref.BooleanRef,
    val maxExitLeftIndex: Ref.IntRef
) : Function2<Int, PaneScaffoldRole, Unit> {

    override fun invoke(p1: Int, p2: PaneScaffoldRole) {
        val isPrimaryPaneOnLeft: Boolean = primaryPaneIndex.element < p1;
        val isSecondaryPaneOnLeft: Boolean = secondaryPaneIndex.element < p1;
        val isTertiaryPaneOnRight: Boolean = tertiaryPaneIndex.element > p1;
        val isQuaternaryPaneOnRight: Boolean = quaternaryPaneIndex.element > p1;
        // delete motion
        if (motionTypes[p1] == PaneMotion.Type.Exiting) {
            // The full right-side test requires that neither the tertiary nor the quaternary pane
            // is to the right, and the later fallback drops the quaternary check. With indices 0,
            // 1, 2 and 3 and exiting pane 2, quaternary 3 is above and primary 0 is below, so the
            // first two tests fail. The tertiary-only test then gives ExitToRight and lowers
            // minExitRightIndex to at most 2.
            val motion: PaneMotion = if (isTertiaryPaneOnRight == false && isQuaternaryPaneOnRight == false) {
                hasExitedRight.element = true
                minExitRightIndex.element = Math.min(minExitRightIndex.element, p1);
                PaneMotion.ExitToRight
            } else if (isPrimaryPaneOnLeft == false && isSecondaryPaneOnLeft == false) {
                hasExitedLeft.element = true
                maxExitLeftIndex.element = Math.max(maxExitLeftIndex.element, p1);
                PaneMotion.ExitToLeft
            } else if (isTertiaryPaneOnRight == false) {
                hasExitedRight.element = true
                minExitRightIndex.element = Math.min(minExitRightIndex.element, p1);
                PaneMotion.ExitToRight
            } else if (isPrimaryPaneOnLeft == false) {
                hasExitedLeft.element = true
                maxExitLeftIndex.element = Math.max(maxExitLeftIndex.element, p1);
                PaneMotion.ExitToLeft
            } else {
                PaneMotion.ExitWithShrink
            }
            motions.set(p1, motion);
        }
    }
}
