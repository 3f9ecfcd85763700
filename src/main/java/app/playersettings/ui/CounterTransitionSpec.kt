/*
 * Builds the AnimatedContent transition for a counter. It compares the current index, held in
 * shared mutable state, with the target index, and slides the new content in and the old content
 * out vertically.
 */
package app.playersettings.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableIntState

class CounterTransitionSpec(
    private val currentIndex: MutableIntState,
    private val targetIndex: Int,
) : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(
        scope: AnimatedContentTransitionScope<*>,
    ): ContentTransform {
        // Slide direction depends on whether the counter moves towards the target
        return if (currentIndex.intValue < targetIndex) {
            // For example, with current 2 and target 5, the new content enters from one full
            // height below and the old content leaves upward.
            slideInVertically { height -> height } togetherWith
                    slideOutVertically { height -> -height }
        } else {
            // When the index is equal to or above the target, the directions reverse: new content
            // enters from above and old content leaves downward.
            slideInVertically { height -> -height } togetherWith
                    slideOutVertically { height -> height }
        }
    }
}
