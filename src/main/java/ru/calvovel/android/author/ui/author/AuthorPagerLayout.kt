/*
 * Builds the author screen's lower panel: a sheet with rounded top corners holding a drag handle,
 * a centered scrollable tab row and a horizontal pager. The tab row and the pager share one
 * PagerState, so tapping a tab scrolls the pager and swiping the pager moves the selection. Until
 * author data arrives, placeholder tabs show shimmering blank labels and no pager is drawn. Tab
 * widths flow two ways: each tab's measured size feeds the centering padding, and each label's
 * text width feeds the indicator width. Vertical drags over the header are reported to the caller
 * as true for downward and false for upward.
 */
package ru.calvovel.android.author.ui.author

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.core.scope.Scope
import ru.calvovel.android.booklist.ui.provider.FilterableBooksListForComposeFragmentProvider
import ru.calvovel.android.core.models.arts.ExtraDataFromDeeplinkArgs
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.design.compose.shimmerBrush
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
internal fun AuthorPagerLayout(
    state: AuthorUiState,
    onReadMoreClick: () -> Unit,
    innerPadding: PaddingValues,
    extraArtQueriesFromDeeplink: ExtraDataFromDeeplinkArgs,
    onAppBarExpandedStateChange: (Boolean) -> Unit,
    scope: Scope,
    scopeId: String
) {
    // Keyed on state, so each new state rebuilds the list. Any state other than AuthorData gets
    // three placeholder tabs with ids 0 to 2, the first two with a count of 0, so the row keeps
    // the same shape while loading.
    val tabs = remember(state) {
        (state as? AuthorUiState.AuthorData)?.authorScreenTabs ?: listOf(
            AuthorTab(0, R.string.tab_books, 0),
            AuthorTab(1, R.string.author_card_tab_series_new, 0),
            AuthorTab(2, R.string.author_card_tab_about_new)
        )
    }
    // The page count lambda reads tabs each time, so the pager follows when the placeholder list
    // is replaced by the data's tabs.
    val pagerState = rememberPagerState { tabs.size }
    // The clip comes before the background so the fill takes the 32dp rounded top corners, and the
    // caller's top inner padding pushes the whole sheet down.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = innerPadding.calculateTopPadding())
            .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = RectangleShape
            )
    ) {
        // This column carries the drag modifier, so vertical drags over the handle and tab area
        // are turned into expand or collapse calls.
        Column(
            modifier = Modifier
                .createScrollableModifier(onAppBarExpandedStateChange = onAppBarExpandedStateChange)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The small gray bar is the drag handle, 32 by 4 dp, with 12dp above it and 4dp below.
            Box(
                modifier = Modifier
                    .createScrollableModifier(onAppBarExpandedStateChange = onAppBarExpandedStateChange)
                    .padding(top = 12.dp, bottom = 4.dp)
                    .size(width = 32.dp, height = 4.dp)
                    .background(
                        color = MaterialTheme.colorScheme.contentGray3,
                        shape = RoundedCornerShape(28),
                    ),
            )
            // Holds one width per tab, starting at 0 dp; it is filled by the tab texts and read by
            // the indicator, and is rebuilt if the tab count changes later.
            val tabWidthsPx = remember(tabs.size) { mutableStateListOf(*Array(tabs.size) { 0.dp }) }
            // The Dp list goes in as tabs and the tab models as items; the row's labels write
            // their widths into the list, and the indicator reads them back.
            AuthorTabRow(
                uiState = state,
                tabs = tabWidthsPx,
                items = tabs,
                pagerState = pagerState
            )
        }
        // The pager sits outside the header column, so drags over pages do not pass through
        // createScrollableModifier here.
        AuthorHorizontalPager(
            uiState = state,
            pagerState = pagerState,
            tabs = tabs,
            onRetry = onReadMoreClick,
            onAppBarExpandedStateChange = onAppBarExpandedStateChange,
            extraArtQueriesFromDeeplink = extraArtQueriesFromDeeplink,
            scope = scope,
            scopeId = scopeId
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun AuthorHorizontalPager(
    uiState: AuthorUiState,
    pagerState: PagerState,
    tabs: List<AuthorTab>,
    onRetry: () -> Unit,
    onAppBarExpandedStateChange: (Boolean) -> Unit,
    booksListProvider: FilterableBooksListForComposeFragmentProvider = koinInject(),
    extraArtQueriesFromDeeplink: ExtraDataFromDeeplinkArgs,
    scope: Scope,
    scopeId: String
) {
    // Only AuthorData gets a pager; None and Loading leave the area below the tabs empty while the
    // tab row still shows placeholders.
    if (uiState is AuthorUiState.AuthorData) {
        HorizontalPager(
            state = pagerState,
            // Each page is the build's author page: books (fragment list), series or about person,
            // chosen by the tab id.
            pageContent = { pageIndex ->
                AuthorPageContent(
                    uiState,
                    booksListProvider,
                    tabs,
                    extraArtQueriesFromDeeplink,
                    scopeId,
                    scope,
                    onAppBarExpandedStateChange,
                    onRetry
                ).invoke(this, pageIndex)
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
@SuppressLint("ConfigurationScreenWidthHeight")
private fun AuthorTabRow(
    uiState: AuthorUiState,
    tabs: SnapshotStateList<Dp>,
    items: List<AuthorTab>,
    pagerState: PagerState,
    sendNonFatalUseCase: SendNonFatalUseCase = koinInject()
) {
    // Selection comes only from the pager, and tab clicks change it indirectly by scrolling the
    // pager.
    val selectedTabState = remember { derivedStateOf { pagerState.currentPage } }
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // The screen width in pixels is the space the tab row is centered in.
    val screenWidthPx = with(density) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
    // Measured widths of the tabs in pixels, used to center the tab row
    val paddingDpState: SnapshotStateList<Int> = remember { mutableStateListOf() }

    // The remembered object is the effect's block. It restarts whenever the number of tabs changes
    // and receives the list of measured tab widths.
    LaunchedEffect(items.size, remember { AuthorPagerLayoutAuthorTabRowClosure1x1(paddingDpState) })

    // Partial measurements are ignored: until every tab has reported a width, the sum counts as 0.
    val tabRowDp =
        if (paddingDpState.size == items.size) paddingDpState else null
    // Example: on a 1080px screen with tabs of 300, 250 and 200px (sum 750), the edge padding is
    // (1080 − 750) / 2 = 165px on each side, which centers the row. Before all widths arrive it is
    // 540px. If the tabs are wider than the screen it is clamped to 0 and the row scrolls.
    val horizontalContentPadding = with(LocalDensity.current) {
        ((screenWidthPx - (tabRowDp?.sum() ?: 0)) / 2f).coerceAtLeast(0f).toDp()
    }
    // Gates the indicator and is handed only to the effect at the end of this function.
    val hasTextLayoutCalculated = remember { mutableStateOf(false) }

    ScrollableTabRow(
        modifier = Modifier.fillMaxWidth(),
        selectedTabIndex = selectedTabState.value,
        divider = {},
        indicator = { tabPositions ->
            val selectedIndex = selectedTabState.value
            if (hasTextLayoutCalculated.value && selectedIndex < tabPositions.size && selectedIndex < tabs.size) {
                // Position comes from the tab's slot, but width comes from the label's text, so
                // the bar matches the text rather than the whole tab.
                TabRowDefaults.PrimaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                    width = tabs[selectedIndex]
                )
            }
        },
        edgePadding = horizontalContentPadding,
        containerColor = MaterialTheme.colorScheme.background,
        tabs = {
            items.forEachIndexed { i, tab ->
                val selected = i == selectedTabState.value
                // Size reports are appended in callback order only while the list is shorter than
                // the tab count. Later resizes are ignored, so centering keeps the first measured
                // sizes, and because only the sum is used, the order does not matter.
                Tab(
                    modifier = Modifier.onSizeChanged { size ->
                        if (paddingDpState.size < items.size) {
                            paddingDpState.add(size.width)
                        }
                    },
                    selected = selected,
                    onClick = {
                        coroutineScope.launch {
                            // The click only scrolls the pager; the highlighted tab updates when
                            // the pager's current page changes.
                            pagerState.animateScrollToPage(i)
                        }
                    }
                ) {
                    // The index passed as flags is the slot in the width list that this label
                    // writes into.
                    AuthorTabText(uiState = uiState, tabs = tabs, selected = selected, tab = tab, flags = i)
                }
            }
        }
    )

    // Keyed on uiState, so the remembered block is rebuilt and restarted for each new state,
    // together with the flag that gates the indicator.
    LaunchedEffect(
        uiState,
        remember(sendNonFatalUseCase, uiState) {
            AuthorPagerLayoutAuthorTabRowClosure4x1(hasTextLayoutCalculated, sendNonFatalUseCase, uiState)
        }
    )
}

@Composable
private fun AuthorTabText(
    uiState: AuthorUiState,
    tabs: SnapshotStateList<Dp>,
    selected: Boolean,
    tab: AuthorTab,
    flags: Int
) {
    // True for None and Loading. It is re-created for each new uiState, so the shimmer stops once
    // data arrives.
    val isLoading = remember(uiState) { mutableStateOf(uiState !is AuthorUiState.AuthorData) }
    val density = LocalDensity.current
    val text = when (uiState) {
        // Fifteen spaces give the placeholder label a width for the shimmer background to fill.
        AuthorUiState.None, AuthorUiState.Loading -> AnnotatedString(" ".repeat(15))
        is AuthorUiState.AuthorData -> buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = if (selected) MaterialTheme.colorScheme.accentBlueContent else MaterialTheme.colorScheme.contentGray2
                )
            ) {
                // The trailing space separates the name from the count. The selected tab's name
                // uses the accent color, and other tabs use gray.
                append(stringResource(id = tab.tabNameRes) + " ")
            }
            withStyle(SpanStyle(color = MaterialTheme.colorScheme.contentGray3)) {
                // A null count appends nothing, so the label ends with the name and its space; a
                // count of 12 gives the name, a space, then 12 in lighter gray.
                val countText = tab.count?.toString().orEmpty()
                append(countText)
            }
        }
    }
    // The shimmer background is applied to the text itself, so it covers exactly the label area
    // with 12dp rounded corners.
    Text(
        text = text,
        modifier = Modifier
            .padding(0.dp)
            .background(
                brush = shimmerBrush(isLoading.value),
                shape = RoundedCornerShape(12.dp),
                alpha = 1f
            ),
        fontWeight = FontWeight.Medium,
        style = LitresTextStyles.bodyL,
        onTextLayout = { result ->
            if (flags < tabs.size) {
                // Records the text's own rendered width (not the tab's) so the indicator matches
                // the label; the guard skips indices that the width list does not cover.
                tabs[flags] = with(density) { result.size.width.toDp() }
            }
        }
    )
}

/**
 * Turns vertical drags into expand or collapse calls. A negative dragAmount (finger moving up)
 * sends false, a positive one sends true, and zero sends nothing. The callback fires on every drag
 * movement, so one gesture can send the same value many times.
 */
@Composable
fun Modifier.createScrollableModifier(onAppBarExpandedStateChange: (Boolean) -> Unit): Modifier {
    // Keyed on Unit, so the gesture detector is started once and is not restarted on
    // recomposition.
    return this.pointerInput(Unit) {
        detectVerticalDragGestures { _, dragAmount ->
            when {
                dragAmount < 0 -> onAppBarExpandedStateChange(false)
                dragAmount > 0 -> onAppBarExpandedStateChange(true)
            }
        }
    }
}
