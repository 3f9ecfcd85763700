/*
 * Shows a full-screen, horizontally paged story viewer whose pages, selected index and close flag
 * come from the view model's UI state flow. StoriesScreen collects that state, derives the
 * close-related flags and the container callbacks, and hands them to StoriesScreenLayout.
 * StoriesScreenLayout wraps the pager in a DraggableContainer over a black backdrop with an
 * animated alpha. Closing starts from a back press or a drag, and it ends when the close animation
 * reports it is finished, which calls afterClosing and pops navigation. Side effects keep the
 * pager and the selected index in step, report page changes, hide the status bar and lock portrait
 * orientation while the screen is shown.
 */
package ru.calvovel.android.stories.ui.compose

import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.Story
import ru.calvovel.android.core.models.stories.StoriesViewData
import ru.calvovel.android.design.compose.components.DraggableContainer
import ru.calvovel.android.design.compose.components.DraggableContainerCallbacks
import ru.calvovel.android.stories.ui.compose.item.StoryItemScreen

@Composable
internal fun StoriesScreen(
    storiesViewModel: StoriesViewModel,
    composeNavigator: ComposeFeatureNavigator,
    storiesViewData: StoriesViewData,
) {
    // collectAsState returns the same State object across recompositions, so the remember(uiState)
    // blocks below build their derived states once, and their reads of value track later
    // emissions.
    val uiState = storiesViewModel.uiStateFlow.collectAsState()
    val currentStories by remember { derivedStateOf { uiState.value.stories } }
    // A pager state exists only while there are stories. initialPage is read only when the state
    // is created, so later selectedIndex changes reach the pager through SyncWithPagerEffect. If
    // the list becomes empty the state is forgotten, and a later non-empty list creates a fresh
    // one at the selectedIndex of that moment.
    val pagerState = if (currentStories.isNotEmpty()) {
        rememberPagerState(
            initialPage = uiState.value.selectedIndex,
            pageCount = { currentStories.size }
        )
    } else null

    // isDragged and isCurrent both mirror closeScreen, and isSettled is its negation. Once closing
    // is requested, the container gets closing as true, the content's visible state turns false,
    // and the close collector in StoriesScreenLayout fires.
    val isDragged = remember(uiState) { derivedStateOf { uiState.value.closeScreen } }
    val isSettled = remember(uiState) { derivedStateOf { !uiState.value.closeScreen } }
    val isCurrent = remember(uiState) { derivedStateOf { uiState.value.closeScreen } }
    // Keyed only on the view model, so composeNavigator is captured from the composition that
    // first built the callbacks.
    val draggableContainerCallbacks = remember(storiesViewModel) {
        DraggableContainerCallbacks(
            onDragStateChanged = storiesViewModel::onDragStateChanged,
            onOpenAnimationInProgress = storiesViewModel::onAnimationStateChanged,
            onCloseAnimationInProgress = { inProgress ->
                if (inProgress) {
                    storiesViewModel.onAnimationStateChanged(true)
                    // A drag past the threshold ends here too: marking the screen closing lets the
                    // close flag finish it (afterClosing and pop below), as the old close(navigator) did.
                    storiesViewModel.onCloseClick()
                } else {
                    // The view model is told closing is done before navigation leaves the screen.
                    storiesViewModel.afterClosing()
                    composeNavigator.popBackStackOrClose()
                }
            },
        )
    }

    StoriesScreenLayout(
        listStories = currentStories,
        pagerState = pagerState,
        storiesViewData = storiesViewData,
        isDragged = isDragged,
        isSettled = isSettled,
        animateHidingWithoutAnimation = isCurrent,
        callbacks = draggableContainerCallbacks
    )

    // Page syncing and page reporting run only while a pager state exists, that is, while the
    // story list is non-empty.
    pagerState?.let {
        SyncWithPagerEffect(uiState, it)
        ObserveCurrentPageEffect(pagerState, storiesViewModel)
    }

    // Back does not pop directly. It sets the close flag, so it goes through the same close
    // animation and pops only in the callback above.
    BackHandler {
        storiesViewModel.onCloseClick()
    }

    HideStatusBarEffect()
    SetLockedOrientationEffect()
}

@Composable
private fun HideStatusBarEffect() {
    // Without a hosting activity there is no window to change, so the effect does nothing.
    val localContext = LocalActivity.current ?: return
    val windowInsetsController = remember {
        WindowInsetsControllerCompat(
            localContext.window,
            localContext.window.decorView
        )
    }
    // The status bar is hidden when the effect enters composition and shown again on dispose, so
    // leaving the screen restores it.
    DisposableEffect(windowInsetsController) {
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        onDispose {
            windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
        }
    }
}

/**
 * Reports pages to the view model through a new CurrentPageCollector for each snapshot value. The
 * effect is keyed on pagerState, so a new pager state restarts the collection.
 */
@Composable
fun ObserveCurrentPageEffect(
    pagerState: PagerState,
    viewModel: StoriesViewModel
) {
    val draggedState = pagerState.interactionSource.collectIsDraggedAsState()
    // The snapshot includes the settled page and the drag flag so the flow emits again when a
    // drag starts or ends, or the pager settles, reporting the current page each time.
    LaunchedEffect(pagerState) {
        snapshotFlow { CurrentPageData(pagerState.currentPage, pagerState.settledPage, draggedState.value) }
            .collect { CurrentPageCollector(viewModel).emit(it) }
    }
}

@Composable
private fun SyncWithPagerEffect(
    uiState: State<StoriesViewModel.UiState>,
    pagerState: PagerState
) {
    // Pushes selectedIndex into the pager, and collectLatest cancels a running scroll when a newer
    // index arrives. Example: the pager shows page 2 and selectedIndex becomes 4, so
    // scrollToPage(4) runs; if it becomes 2 while page 2 is shown, the value is filtered out.
    LaunchedEffect(key1 = uiState, key2 = pagerState) {
        snapshotFlow { uiState.value.selectedIndex }
            // Skip the page the pager already shows
            .filter { it != pagerState.currentPage }
            .collectLatest { pagerState.scrollToPage(it) }
    }
}

@Composable
private fun SetLockedOrientationEffect() {
    val localContext = LocalActivity.current ?: return
    // Locks portrait while shown. On dispose it sets FULL_USER, not whatever orientation was
    // requested before.
    DisposableEffect(localContext) {
        localContext.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        onDispose {
            localContext.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        }
    }
}

@Composable
private fun StoriesScreenLayout(
    listStories: ImmutableList<Story>,
    pagerState: PagerState?,
    storiesViewData: StoriesViewData,
    isDragged: State<Boolean>,
    isSettled: State<Boolean>,
    animateHidingWithoutAnimation: State<Boolean>,
    callbacks: DraggableContainerCallbacks
) {
    // The backdrop starts as fully transparent black. The Animatable is handed to the content as
    // animatable, and the derived color updates whenever its value changes.
    val alpha = remember { Animatable(0f) }
    val backgroundColor = remember {
        derivedStateOf {
            Color.Black.copy(alpha = alpha.value)
        }
    }

    // showing is fixed to false, while closing follows closeScreen through isDragged.
    DraggableContainer(
        threshold = 20,
        backgroundColor =  backgroundColor,
        showing = false,
        closing = isDragged.value,
        callbacks = callbacks,
    ) {
        StoriesScreenLayoutContent(
            viewData = storiesViewData,
            animatable = alpha,
            visibleState = isSettled,
            callbacks = callbacks,
            pagerState = pagerState ?: return@DraggableContainer,
            stories =  listStories
        ).invoke(this)
    }

    // Each time the close flag turns true, a CloseAnimationCollector built on the same callbacks
    // receives it. False values are filtered out.
    LaunchedEffect(animateHidingWithoutAnimation) {
        snapshotFlow { animateHidingWithoutAnimation.value }
            .filter { it }
            .collect(CloseAnimationCollector(callbacks))
    }
}

@Composable
internal fun StoriesLayout(
    pagerState: PagerState,
    listStories: ImmutableList<Story>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.testTag("STORIES_LAYOUT_ROOT_TAG")
    ) {
        // Pages are keyed by story id, so page state follows a story when the list changes. The
        // key and content index listStories by page, so the pager's page count must not exceed the
        // list size.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .testTag("STORIES_LAYOUT_HORIZONTAL_PAGER_TAG")
                .fillMaxSize(),
            key = { page -> listStories[page].id }
        ) { page ->
            StoryItemScreen(story = listStories[page],)
        }
    }
}
