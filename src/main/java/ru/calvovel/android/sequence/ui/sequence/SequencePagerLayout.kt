/*
 * Builds the body of a sequence screen: a sheet with rounded top corners that holds a scrollable
 * tab row above a horizontal pager. The tab row and pager share one PagerState, so tapping a tab
 * animates the pager and swiping the pager moves the selected tab. Each tab's text reports its
 * laid-out width into a shared list, so the indicator can match the text. The measured tab sizes
 * also feed the padding that centers the row. Vertical drags over the tab area report their
 * direction to a callback, and any tab whose count is zero hides the indicator and sends a
 * non-fatal report.
 */
package ru.calvovel.android.sequence.ui.sequence

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.core.scope.Scope
import ru.calvovel.android.booklist.ui.provider.FilterableBooksListForComposeFragmentProvider
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.sequence.ui.stateholders.SaleButtonUiState
import ru.calvovel.android.sequence.ui.stateholders.SequencePagerUiState
import ru.calvovel.android.sequence.ui.tab.SequenceTab
import app.di.typed

@Composable
fun SequencePagerLayout(
    sequencePagerUiState: SequencePagerUiState,
    scope: Scope,
    scopeId: String,
    innerPadding: PaddingValues,
    callbacks: SequenceCallbacks
) {
    // The page count is a lambda that is read on demand, so the pager follows the current size of
    // the tab list rather than the size at first composition.
    val pagerState = rememberPagerState(pageCount = {
        sequencePagerUiState.sequenceTabs.size
    })
    // Only the top corners are rounded. The clip comes before the background so the background
    // follows the shape, and the top padding comes before the clip so the rounded sheet starts
    // below the top inset.
    val shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = innerPadding.calculateTopPadding())
            .clip(shape)
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Drag detection sits on this inner column only, so drags inside the pager below it are
        // never passed to the app bar callback.
        Column(
            modifier = Modifier
                .createScrollableModifier(callbacks.onSetIsAppBarExpanded)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // One slot per tab, filled by each tab's text layout, so the indicator can be as wide
            // as the text rather than the whole tab. The list is remembered against the tab count,
            // so it is rebuilt with one slot per tab whenever the count changes.
            val tabsWidth = remember(sequencePagerUiState.sequenceTabs.size) {
                // Each slot starts at 0.dp because SequenceTabText writes its width by index.
                // Setting an index that does not exist in a SnapshotStateList throws, so every
                // slot must exist before text layout runs.
                mutableStateListOf<Dp>().apply {
                    repeat(sequencePagerUiState.sequenceTabs.size) {
                        add(0.dp)
                    }
                }
            }
            SequenceTabRow(
                pagerUiState = sequencePagerUiState,
                tabWidths = tabsWidth,
                pagerState = pagerState,
            )
        }
        SequenceHorizontalPager(
            saleButtonUiState = sequencePagerUiState.saleButtonUiState,
            sequenceId = sequencePagerUiState.sequenceId,
            sequenceName = scopeId,
            callbacks = callbacks,
            pagerState = pagerState,
            tabs = sequencePagerUiState.sequenceTabs,
            scope = scope
        )

    }
}

@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
private fun SequenceTabRow(
    pagerUiState: SequencePagerUiState,
    tabWidths: SnapshotStateList<Dp>,
    pagerState: PagerState,
    nonFatalUseCase: SendNonFatalUseCase = koinInject(),
) {
    // derivedStateOf invalidates readers only when the page index actually changes, not on every
    // intermediate pager scroll state.
    val currentPage by remember { derivedStateOf { pagerState.currentPage } }
    val scope: CoroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // The screen width is converted to pixels so it can be compared directly with the pixel widths
    // collected in allWidth.
    val screenWidth: Float = with(density) {
        LocalConfiguration.current.screenWidthDp.dp.toPx()
    }
    // Measured widths of the tabs in pixels
    val allWidth = remember {
        mutableStateListOf<Int>()
    }
    // Clearing the list when the tab count changes restarts measurement, so the new tabs append
    // fresh widths instead of stale ones.
    LaunchedEffect(pagerUiState.sequenceTabs.size) {
        allWidth.clear()
    }
    // The sum is used only once every tab has reported its width. Until then the value is null and
    // the padding below treats the total as 0, which gives half the screen. Example: a 1080px
    // screen with tabs of 300px and 400px gives (1080 - 700) / 2 = 190px of edge padding. A total
    // of 1200px gives a negative value, which is coerced to 0.
    val surroundingTabsWidth: Int? = if (allWidth.size == pagerUiState.sequenceTabs.size) {
        allWidth.sum()
    } else {
        null
    }

    // Centers the tabs while together they are narrower than the screen
    val padding = ((screenWidth - (surroundingTabsWidth ?: 0)) / 2)
        .coerceAtLeast(0f)
        .let { with(density) { it.toDp() } }

    // Set at most once, by the LaunchedEffect at the end of this function. It is remembered so the
    // hidden indicator stays hidden across recompositions.
    val hasEmptyTabs = remember { mutableStateOf(false) }

    ScrollableTabRow(
        selectedTabIndex = currentPage,
        modifier = Modifier.fillMaxWidth(),
        containerColor = MaterialTheme.colorScheme.background,
        edgePadding = padding,
        indicator = { tabPositions ->
            if (!hasEmptyTabs.value && currentPage < tabPositions.size) {
                // The indicator is drawn only when no tab is empty and the current page has a tab
                // position. A missing text width falls back to 0.dp.
                TabRowDefaults.SecondaryIndicator(
                    modifier = with(TabRowDefaults) {
                        // tabIndicatorOffset spans the full tab. wrapContentSize with BottomCenter
                        // then lets the narrower text-width indicator sit centered at the tab's
                        // bottom.
                        Modifier
                            .tabIndicatorOffset(tabPositions[currentPage])
                            .wrapContentSize(Alignment.BottomCenter)
                            .width(tabWidths.getOrElse(currentPage) { 0.dp })
                    }
                )
            }
        },
        divider = {},
        tabs = {
            pagerUiState.sequenceTabs.forEachIndexed { index, tab ->
                Tab(
                    selected = currentPage == index,
                    onClick = {
                        scope.launch { pagerState.animateScrollToPage(index) }
                    },
                    modifier = Modifier.onSizeChanged { size ->
                        if (allWidth.size < pagerUiState.sequenceTabs.size) {
                            // Widths are appended in whatever order the tabs report them, which is
                            // acceptable because only their sum is used. The size check stops the
                            // list from growing past the tab count, so later size changes of a tab
                            // are not recorded.
                            allWidth.add(size.width)
                        }
                    },
                    text = {
                        SequenceTabText(
                            tabWidths = tabWidths,
                            isSelected = currentPage == index,
                            tab = tab,
                            index = index
                        )
                    }
                )
            }
        }
    )

    // The Unit key makes this run once, against the tabs present at first composition. A tab with
    // a null count is not treated as empty.
    LaunchedEffect(Unit) {
        if (pagerUiState.sequenceTabs.any { it.count == 0 }) {
            hasEmptyTabs.value = true
            // The report carries the sequence id and the string form of the whole tab list.
            nonFatalUseCase(
                NonFatal.EmptySequenceTabs(pagerUiState.sequenceId, pagerUiState.sequenceTabs.toString())
            )
        }
    }
}

/**
 * Renders a tab's name in the accent color when selected and in gray otherwise, followed by its
 * count in a lighter gray. It then stores the laid-out text width, in dp, at tabWidths[index]. The
 * index must already exist in that list.
 */
@Composable
internal fun SequenceTabText(
    tabWidths: SnapshotStateList<Dp>,
    isSelected: Boolean,
    tab: SequenceTab,
    index: Int
) {
    val density = LocalDensity.current
    val text = buildAnnotatedString {
        val nameColor = if (isSelected) {
            MaterialTheme.colorScheme.accentBlueContent
        } else {
            MaterialTheme.colorScheme.contentGray2
        }
        withStyle(SpanStyle(color = nameColor)) {
            // The space is always appended, so it stays at the end of the text and counts toward
            // the measured width even when there is no count.
            append(stringResource(tab.tabNameRes) + " ")
        }
        withStyle(SpanStyle(color = MaterialTheme.colorScheme.contentGray3)) {
            append(tab.count?.toString() ?: "")
        }
    }
    // Writing into the snapshot list from onTextLayout causes the indicator to recompose with the
    // new width for this tab.
    Text(
        text = text,
        fontWeight = FontWeight.Medium,
        style = LitresTextStyles.bodyL,
        onTextLayout = { result ->
            tabWidths[index] = with(density) { result.size.width.toDp() }
        }
    )
}

/**
 * Passes the shared PagerState to the pager. The page content is built by
 * SequenceHorizontalPagerContent from the tabs, the sale button state, the callbacks and the Koin
 * scope, then passed through typed().
 */
@Composable
private fun SequenceHorizontalPager(
    saleButtonUiState: SaleButtonUiState?,
    sequenceId: Long,
    sequenceName: String,
    callbacks: SequenceCallbacks,
    pagerState: PagerState,
    tabs: ImmutableList<SequenceTab>,
    scope: Scope,
    booksListProvider: FilterableBooksListForComposeFragmentProvider = koinInject()
) {
    HorizontalPager(
        state = pagerState,
        pageContent = SequenceHorizontalPagerContent(
            tabs = tabs,
            sequenceId = sequenceId,
            sequenceName = sequenceName,
            booksListProvider = booksListProvider,
            saleButtonState = saleButtonUiState,
            callbacks = callbacks,
            koinScope = scope
        ).typed()
    )
}

/**
 * pointerInput keyed on Unit keeps a single gesture coroutine for the modifier's lifetime, so it
 * uses the callback captured on first composition.
 */
@Composable
fun Modifier.createScrollableModifier(
    onAppBarExpandedStateChange: (Boolean) -> Unit
): Modifier =
    pointerInput(Unit) {
        // The callback fires on every drag step, not once per gesture. It receives true when the
        // finger moves down (positive dragAmount) and false when it moves up or does not move.
        detectVerticalDragGestures(
            onVerticalDrag = { _, dragAmount ->
                onAppBarExpandedStateChange(dragAmount > 0)
            }
        )
    }
