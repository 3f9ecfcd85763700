/*
 * Builds, rather than draws, the BoxScope content lambda for the draggable container on the
 * stories screen. That lambda wraps the stories pager in a SharedTransitionAnimationBox that takes
 * its size, x and y from viewData and is driven by the shared animatable and the current
 * visibleState flag. Four remembered lambdas report to callbacks when the opening and closing
 * animations start and end. Keying remember on callbacks keeps the same lambda instances across
 * recompositions and recreates them only when callbacks changes.
 */
package ru.calvovel.android.stories.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import kotlinx.collections.immutable.ImmutableList

import ru.calvovel.android.core.models.Story
import ru.calvovel.android.core.models.stories.StoriesViewData
import ru.calvovel.android.design.compose.components.DraggableContainerCallbacks
import ru.calvovel.android.design.compose.components.SharedTransitionAnimationBox

// Content of the draggable container on the stories screen
internal fun StoriesScreenLayoutContent(
    viewData: StoriesViewData,
    animatable: Animatable<Float, AnimationVector1D>,
    visibleState: State<Boolean>,
    callbacks: DraggableContainerCallbacks,
    pagerState: PagerState,
    stories: ImmutableList<Story>,
): @Composable BoxScope.() -> Unit = {
    SharedTransitionAnimationBox(
        viewData.size,
        viewData.x,
        viewData.y,
        500,
        250,
        animatable,
        visibleState.value,
        remember(callbacks) { { callbacks.onOpenAnimationInProgress(true) } },
        remember(callbacks) { { callbacks.onOpenAnimationInProgress(false) } },
        remember(callbacks) { { callbacks.onCloseAnimationInProgress(true) } },
        remember(callbacks) { { callbacks.onCloseAnimationInProgress(false) } },
    ) {
        // The pager is driven by the caller's pagerState, so the caller keeps control of the
        // current page.
        StoriesLayout(
            pagerState = pagerState,
            listStories = stories
        )
    }
}
