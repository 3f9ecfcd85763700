/*
 * Shows a comments screen whose view model comes from Koin, built with the screen info and id. The
 * screen collects the view model's UI state and picks a loading, error or data layout from it.
 * One-off events from the view model's event flow go to HandleUiEvent, which shares a remembered
 * SnackbarHostState with the snackbar slot that SolnoVioSnackbar fills. User actions go back
 * through a callbacks object built once per composition. Its closures wrap either the navigator
 * (dismiss) or the view model (every other action).
 */
package ru.calvovel.android.solnovio.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.solnovio.R
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.isTablet10
import ru.calvovel.android.commons.ui.compose.SetSystemBarsInDarkMode
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.isLight
import ru.calvovel.android.design.compose.snackbar.LitresSwipeSnackbarState
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks
import ru.calvovel.android.solnovio.ui.layout.SolnoVioDataLayout
import ru.calvovel.android.solnovio.ui.layout.SolnoVioErrorLayout
import ru.calvovel.android.solnovio.ui.layout.SolnoVioLoadingLayout

/**
 * Entry composable for the screen: it wires state, events and callbacks into a Scaffold whose top
 * bar title comes from info and whose body follows the collected state.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class, KoinExperimentalAPI::class)
fun SolnoVioScreen(
    screenId: String,
    composeNavigator: ComposeFeatureNavigator,
    info: ComposeScreen.SolnoVioScreen,
    model: SolnoVioViewModel = koinViewModel {
        // info and screenId are handed to the view model definition as Koin injection parameters,
        // in this order.
        parametersOf(info, screenId)
    },
) {
    // Each new value from solnoVioUiState triggers recomposition, so the when below always
    // reflects the latest state.
    val state by model.solnoVioUiState.collectAsState()
    // Remembered so HandleUiEvent and SolnoVioSnackbar keep working on the same host instance
    // across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // Read from the current context on each composition and used only to choose the snackbar
    // width.
    val isTabletLayout = LocalContext.current.isTablet10
    // Built once for this composition with no keys, so the layouts get the same callback instances
    // on every recomposition. Each closure captures either composeNavigator or model.
    val callbacks = remember {
        SolnoVioCallbacks(
            pageCallbacks = SolnoVioPageCallbacks(
                onDismiss = SolnoVioScreenCollectSolnoVioCallbacksClosure(composeNavigator),
                onReloadClick = SolnoVioScreenCollectSolnoVioCallbacksClosure2(model),
                onChapterClick = SolnoVioScreenCollectSolnoVioCallbacksClosure3(model),
                onSortingBottomSheetVisibilityChange = SolnoVioScreenCollectSolnoVioCallbacksClosure4(model),
                onSortingTypeChanged = SolnoVioScreenCollectSolnoVioCallbacksClosure5(model),
                onAddCommentClick = SolnoVioScreenCollectSolnoVioCallbacksClosure6(model),
                onLoadMoreReview = SolnoVioScreenCollectSolnoVioCallbacksClosure7(model)
            ),
            reviewItemCallbacks = ReviewItemCallbacks(
                onReportClick = SolnoVioScreenCollectSolnoVioCallbacksClosure8(model),
                onHideUserReviews = SolnoVioScreenCollectSolnoVioCallbacksClosure9(model),
                onExpandClick = SolnoVioScreenCollectSolnoVioCallbacksClosure10(model),
                onChangeCanTextExpand = SolnoVioScreenCollectSolnoVioCallbacksClosure11(model),
                onLikeClick = SolnoVioScreenCollectSolnoVioCallbacksClosure12(model),
                onDislikeClick = SolnoVioScreenCollectSolnoVioCallbacksClosure13(model),
                onReplyClick = SolnoVioScreenCollectSolnoVioCallbacksClosure14(model),
                onMoreRepliesClick = SolnoVioScreenCollectSolnoVioCallbacksClosure15(model),
                onOpenReviewWritingRulesClick = SolnoVioScreenCollectSolnoVioCallbacksClosure16(model)
            )
        )
    }
    // The system bar appearance is driven by whether the current Material color scheme is light.
    SetSystemBarsInDarkMode(MaterialTheme.colorScheme.isLight)
    // Called on every composition, but collection inside is keyed on the flow, so it starts once
    // per flow instance rather than once per recomposition.
    HandleUiEvent(
        uiEvent = model.events,
        snackbarHostState = snackbarHostState,
    )
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            SolnoVioTopAppBar(
                commentsCount = info.commentsCount,
                onBackClick = callbacks.pageCallbacks.onDismiss,
            )
        },
        snackbarHost = {
            SolnoVioSnackbar(
                snackbarHostState = snackbarHostState,
                isTabletLayout = isTabletLayout
            )
        },
        // Opened from the reader or an upsell, the content keeps the navigation bar inset
        contentWindowInsets = when (info.sourceInternal) {
            is SourceInternal.Reader, is SourceInternal.Upsell -> ScaffoldDefaults.contentWindowInsets
            else -> ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.navigationBars)
        }
    ) { padding ->
        // Loading, error or the comments list, each inside the scaffold padding.
        when (val solnoVioState = state) {
            is SolnoVioUiState.SolnoVioData -> SolnoVioDataLayout(
                state = solnoVioState,
                callbacks = callbacks,
                innerPadding = padding
            )
            // Error is matched by equality as a single value. Any state that is neither data nor
            // Error, including the loading state, falls to the loading layout.
            SolnoVioUiState.Error -> SolnoVioErrorLayout(
                innerPadding = padding,
                onReloadClick = callbacks.pageCallbacks.onReloadClick
            )
            else -> SolnoVioLoadingLayout(innerPadding = padding)
        }
    }
}

/**
 * Places the screen's snackbars 16dp above the bottom edge. On tablets the width is capped at
 * 360dp, and on phones they span the full width.
 */
@Composable
fun SolnoVioSnackbar(
    snackbarHostState: SnackbarHostState,
    isTabletLayout: Boolean
) {
    // The modifier chain applies the bottom padding first and then the width rule picked by
    // isTabletLayout.
    LitresSwipeSnackbarState(
        state = snackbarHostState,
        modifier = Modifier
            .padding(bottom = 16.dp)
            .then(
                if (isTabletLayout) {
                    Modifier
                        .widthIn(max = 360.dp)
                } else {
                    Modifier
                        .fillMaxWidth()
                }
            ),
        // The host shows the snackbars the screen's ui events post (see HandleUiEvent).
        dismissContent = SolnoVioSnackbarLambda(snackbarHostState).content
    )
}

/**
 * Top bar with a close button. The title is shown only when commentsCount is non-null, so a null
 * count leaves an empty title while the close icon still shows.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun SolnoVioTopAppBar(commentsCount: Int?, onBackClick: () -> Unit) {
    TopAppBar(
        title = {
            if(commentsCount != null){
                // The count is inserted into the comments_with_count string resource. With
                // commentsCount = 5, that format string is filled with 5.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    text = stringResource(ru.calvovel.android.strings.R.string.comments_with_count, commentsCount),
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.contentPrimary
                )
            }

        },
        navigationIcon = {
            IconButton(modifier = Modifier,
                onClick = { onBackClick() }) {
                // A 28dp close icon, tinted with the same contentPrimary color as the title text,
                // so both follow the theme.
                Icon(
                    modifier = Modifier
                        .size(28.dp),
                    painter = painterResource(R.drawable.ic_round_close),
                    tint = MaterialTheme.colorScheme.contentPrimary,
                    contentDescription = null
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.background,
            scrolledContainerColor = MaterialTheme.colorScheme.background,
            navigationIconContentColor = MaterialTheme.colorScheme.contentPrimary,
        )
    )
}

/**
 * Turns the view model's one-off events into UI effects such as snackbars, using the screen's
 * snackbar host and the current context.
 */
@Composable
fun HandleUiEvent(
    uiEvent: Flow<SolnoVioUiEvent>,
    snackbarHostState: SnackbarHostState,
) {
    val context = LocalContext.current
    // Keyed on uiEvent, so a different flow instance restarts collection. The coroutine is
    // cancelled when this composable leaves the composition.
    LaunchedEffect(uiEvent) {
        // With collectLatest, if handling of one event is still suspended when the next arrives,
        // that handling is cancelled and the new event is processed instead.
        uiEvent.collectLatest(SolnoVioScreenHandleUiEventClosure1x1x1(snackbarHostState, context))
    }
}
