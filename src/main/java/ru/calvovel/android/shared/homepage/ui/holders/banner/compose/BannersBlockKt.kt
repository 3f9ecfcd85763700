/*
 * Renders one home-page banner carousel block. BannersBlock gets a view model from a Koin scope
 * tied to the block id, collects its state and shows nothing, an error view with retry, shimmers,
 * or the loaded carousel. BannersLoadedState turns the banner list into a very long
 * HorizontalPager that starts in the middle and appears endless. It attaches two effects to the
 * pager: a timed auto-scroll that pauses while the pager is dragged or the window is unfocused,
 * and a watcher built from the saved ids, window info, banners and callbacks for view events.
 * calculateBannerDimensions sets page sizes from device type, orientation and screen width.
 */
@file:JvmName("BannersBlockKt")

package ru.calvovel.android.shared.homepage.ui.holders.banner.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.commons.extensions.isLandscape
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.design.compose.components.CommonErrorState
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBanner
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.InitialState
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.models.StartLoadingDataState
import ru.calvovel.android.shared.homepage.domain.models.StartPaginationState
import ru.calvovel.android.shared.homepage.ui.holders.banner.BannerItemViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BannersBlock(contentBlock: ContentBlockBanner) {
    // The key is the block's hashCode, so a block with different content gets its own view model
    // instance. The scope is fetched or created by block id, so blocks with the same id share one
    // scope.
    val bannerItemViewModel = koinViewModel<BannerItemViewModel>(
        key = contentBlock.hashCode().toString(),
        scope = rememberKoinScope(
            getKoin().getOrCreateScope(
                contentBlock.id,
                StringQualifier("content_block_slider_scope")
            )
        ),
        parameters = { parametersOf(contentBlock.id) }
    )
    // The flow is collected only while the lifecycle is at least STARTED, so state updates stop
    // reaching the UI in the background.
    val state by bannerItemViewModel.state.collectAsStateWithLifecycle()

    // Keyed on the view model, so a new view model gets its own effect. Leaving the composition
    // resets the analytics flag so view events can be sent again later.
    DisposableEffect(bannerItemViewModel) {
        // Nothing happens on entering the composition; only this result's dispose runs, on leaving
        // or when the key changes.
        BannersBlockBannersBlockLambdaInlinedOnDisposeClosure1x0x1(bannerItemViewModel)
    }

    // Update content URL when banner changes
    LaunchedEffect(contentBlock) {
        // Restarts whenever contentBlock changes by equality, so the view model always holds the
        // current block's URL.
        bannerItemViewModel.updateContentUrl(contentBlock)
    }

    // The callbacks are remembered per ViewModel instance, so they are rebuilt when that
    // instance changes.
    val callback = remember(bannerItemViewModel) {
        Callbacks(
            onBannerClick = bannerItemViewModel::openBanner,
            onAdClick = { text, transitionLink -> bannerItemViewModel.onAdClick(text, transitionLink) },
            onBannerImageLoaded = bannerItemViewModel::bannerImageLoaded,
            sendBannerViewedEvent = bannerItemViewModel::sendBannerViewedEvent
        )
    }

    // Copying the delegated state into a local lets the branches smart-cast it, which the
    // LoadedBlock branch needs to read content.
    when (val blockState = state) {
        is EmptyDataBlock -> {
            // Nothing is shown for an empty block
        }

        is ErrorBlock -> {
            // Retry reloads through updateBanners; the fixed 390dp height keeps the block's space
            // while the error is shown.
            CommonErrorState(
                modifier = Modifier
                    .height(390.dp)
                    .fillMaxWidth(),
                function = bannerItemViewModel::updateBanners,
                errorType = CommonErrorStateType.DataLoadError
            )
        }

        is InitialState,
        is StartLoadingDataState,
        is StartPaginationState,
        is LoadingBlock -> {
            // Every state before data arrives, including pagination, shows the same shimmer
            // placeholder.
            BannerShimmersForCompose(
                modifier = Modifier.padding(vertical = 16.dp)
            )
        }

        is LoadedBlock -> {
            // The cast requires that a loaded banner block always carries BannerLoadedState
            // content; any other subtype throws here.
            BannersLoadedState(
                modifier = Modifier.padding(vertical = 16.dp),
                callbacks = callback,
                state = blockState.content as BlockLoadedState.BannerLoadedState,
                savedBannerIdsFlow = bannerItemViewModel.loadedBannersSet
            )
        }
    }
}

@Composable
fun BannersLoadedState(
    modifier: Modifier = Modifier,
    callbacks: Callbacks,
    state: BlockLoadedState.BannerLoadedState,
    savedBannerIdsFlow: StateFlow<Set<Int>>
) {
    // Returning early also keeps pageCount from being zero and the page modulo below from dividing
    // by zero.
    if (state.bannerList.isEmpty()) return

    // With 3 banners there are 300000 pages and the start page is 150000. Since size*100000 is
    // even, the half is a multiple of size, so the start page always maps to index 0.
    val pageCount = state.bannerList.size * 100000
    val initialPage = pageCount / 2
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { pageCount }
    )

    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()

    val windowInfo = LocalWindowInfo.current
    // Reading focus here recomposes on focus change, which restarts or stops auto-scroll.
    val isWindowFocused = windowInfo.isWindowFocused

    StartAutoScroll(
        pagerState = pagerState,
        totalPageCount = pageCount,
        isDragged = isDragged,
        isFocused = isWindowFocused,
        initialPage = initialPage
    )

    StartWatchingStatesForViewEvent(
        pager = pagerState,
        savedBannerIdsFlow = savedBannerIdsFlow,
        windowInfo = windowInfo,
        callbacks = callbacks,
        bannerList = state.bannerList
    )

    // The order is banner height, page width, then side padding.
    val (bannerWidth, contentWidth, horizontalPadding) = calculateBannerDimensions()

    // The side padding centres one page and lets its neighbours peek in at the edges.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        pageSpacing = 4.dp
    ) { page ->
        val index = page % state.bannerList.size
        // The modulo wraps every virtual page onto a real banner, e.g. page 150004 with 3 banners
        // shows index 1.
        val banner = state.bannerList[index]

        BannersLoadedPage(
            banners = listOf(banner),
            // The first dimension is the banner height, the second the page width (as the
            // shimmer pager reads them).
            width = contentWidth,
            height = bannerWidth,
            callbacks = callbacks
        ).invoke(this, 0)
    }
}

/**
 * Because the effect is keyed on isDragged and isFocused, a drag or focus loss cancels the loop,
 * and releasing starts it again with a fresh 5 second wait.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun StartAutoScroll(
    pagerState: PagerState,
    totalPageCount: Int,
    isDragged: Boolean,
    isFocused: Boolean,
    initialPage: Int
) {
    LaunchedEffect(isDragged, isFocused) {
        if (isDragged || !isFocused) return@LaunchedEffect

        // Run auto-scroll job
        while (true) {
            delay(5000L)
            // The jump keeps the sequence: with 2 banners, page 199999 (index 1) is followed by
            // scrollToPage(100000), which is index 0, without animation.
            val nextPage = pagerState.currentPage + 1
            if (nextPage < totalPageCount) {
                pagerState.animateScrollToPage(nextPage)
            } else {
                pagerState.scrollToPage(initialPage)
            }
        }
    }
}

/**
 * Starts watching the pager together with the saved banner ids, the window info
 * and the banner list to report banner view events; restarted when [pager] changes.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun StartWatchingStatesForViewEvent(
    pager: PagerState,
    savedBannerIdsFlow: StateFlow<Set<Int>>,
    windowInfo: WindowInfo,
    bannerList: List<Banner>,
    callbacks: Callbacks
) {
    // Only pager is a key, so a new closure with a changed banner list or callbacks does not
    // restart the running effect; it keeps the values it was first launched with.
    LaunchedEffect(
        pager,
        BannersBlockStartWatchingStatesForViewEventClosure1x1(
            savedBannerIdsFlow,
            pager,
            windowInfo,
            bannerList,
            callbacks
        )
    )
}

/**
 * The function only reads composition locals and remembers nothing, so it is recomputed on every
 * call.
 */
@ReadOnlyComposable
@Composable
fun calculateBannerDimensions(): Triple<Dp, Dp, Dp> {
    val isTablet = LocalContext.current.isTablet()
    val isLandscape = LocalContext.current.isLandscape
    val configuration = LocalConfiguration.current
    val sw = configuration.screenWidthDp

    val bannerWidth = if (isTablet) 180.dp else 120.dp
    // For a portrait phone with 400dp, the content is 368dp and the padding is 16dp. A tablet at
    // 800dp is capped to 538dp with 131dp padding. A landscape phone at 800dp is capped to 382dp.
    // The tablet case is checked first, so a landscape tablet still uses 538dp.
    var contentWidth = (sw * 0.92f).dp
    contentWidth = when {
        isTablet -> contentWidth.coerceAtMost(538.dp)
        isLandscape -> contentWidth.coerceAtMost(382.dp)
        else -> contentWidth
    }

    val horizontalPadding = ((sw.dp - contentWidth) / 2)

    return Triple(bannerWidth, contentWidth, horizontalPadding)
}
