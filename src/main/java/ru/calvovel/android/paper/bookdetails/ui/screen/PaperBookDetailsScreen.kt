/*
 * Shows paper book details in a full-height modal bottom sheet that is backed by a Koin-provided
 * view model built from the screen arguments. The view model's UI model is collected into state,
 * and its one-off actions are collected and handed to the navigator. When the host fragment
 * receives the report-error result, the report option is turned off and a snackbar is shown
 * through the state shared with the sheet.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.koin.compose.getKoin
import org.koin.compose.module.CompositionKoinModuleLoader
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.core.models.paper.PaperDetailArgs
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.snackbar.LitresSwipeSnackbarState
import ru.calvovel.android.paper.bookdetails.di.paperBookDetailsModule
import ru.calvovel.android.paper.bookdetails.ui.viewmodel.PaperBookDetailsUiAction
import ru.calvovel.android.paper.bookdetails.ui.viewmodel.PaperBookDetailsUiModel
import ru.calvovel.android.paper.bookdetails.ui.viewmodel.PaperDetailViewModel

@Composable
fun PaperBookDetailsScreen(args: PaperDetailArgs, composeFeatureNavigator: ComposeFeatureNavigator) {
    val koin = getKoin()
    // loads the feature's Koin module while this screen is in the composition
    remember {
        CompositionKoinModuleLoader(listOf(paperBookDetailsModule), koin, true, false)
    }
    // parametersOf(args) hands the screen arguments to the Koin definition that builds the view
    // model.
    val viewModel = koinViewModel<PaperDetailViewModel> { parametersOf(args) }
    // Stays null until the flow first emits, so nothing is drawn before the first UI model
    // arrives.
    val data by viewModel.paperData.collectAsStateWithLifecycle(initialValue = null)
    // Keyed on the navigator and the view model, so recompositions reuse one callbacks object and
    // it is rebuilt only when either of them changes.
    val callbacks = remember(composeFeatureNavigator, viewModel) {
        PaperBookDetailsCallbacks(
            onClose = viewModel::onClose,
            onReportAboutErrorClick = viewModel::onClickReportError,
            onBuyClick = viewModel::onBuyClick,
            onCoversFirstScrolled = viewModel::onCoversFirstScrolled,
            onFirstVisible = viewModel::onFirstVisible,
        )
    }
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    // rememberSaveable keeps the flag across configuration changes. It starts true and only the
    // fragment result below sets it to false.
    var isReportErrorEnabled by rememberSaveable { mutableStateOf(true) }

    data?.let {
        PaperDetailBottomSheet(callbacks, snackbarHostState, it, isReportErrorEnabled)
    }

    // One-off actions go through a separate collector instead of state, so each one is handled
    // once rather than replayed on recomposition.
    ObserveActions(viewModel.uiAction, composeFeatureNavigator)

    // Keyed on the navigator, so the listener is registered again on the new host fragment only if
    // the navigator changes. The key string must match the one the reporting screen uses when it
    // sets its result.
    LaunchedEffect(composeFeatureNavigator) {
        val hostFragment = composeFeatureNavigator.hostFragment
        hostFragment.setFragmentResultListener(
            "paper_report_matching_error_fragment_result_key",
        ) { _, _ ->
            isReportErrorEnabled = false
            // showSnackbar suspends until the snackbar is dismissed, so it runs in the screen's
            // coroutine scope instead of inside the listener.
            coroutineScope.launch {
                snackbarHostState.showSnackbar(message = "")
            }
        }
    }
}

@Composable
fun ObserveActions(
    uiActionFlow: SharedFlow<PaperBookDetailsUiAction>,
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // Collection lasts while this composable stays composed and restarts if the navigator changes.
    // Every emitted action is passed to the collector.
    LaunchedEffect(composeFeatureNavigator) {
        uiActionFlow.collect(PaperBookDetailsActionCollector(composeFeatureNavigator))
    }
}

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun PaperDetailBottomSheet(
    callbacks: PaperBookDetailsCallbacks,
    snackbarState: SnackbarHostState,
    data: PaperBookDetailsUiModel,
    isReportErrorEnabled: Boolean,
) {
    // With the partially expanded state skipped, the sheet moves only between fully shown and
    // hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // The content's close callback first animates the sheet hidden and then calls the original
    // onClose. invokeOnCompletion calls it even if the hide is cancelled.
    val bottomSheetCallback = remember(callbacks) {
        callbacks.copy(
            onClose = {
                coroutineScope.launch {
                    sheetState.hide()
                }.invokeOnCompletion { callbacks.onClose() }
            },
        )
    }

    // A swipe-down or outside tap already dismisses the sheet, so onDismissRequest calls the
    // original onClose directly instead of the hiding wrapper.
    ModalBottomSheet(
        onDismissRequest = callbacks.onClose,
        modifier = Modifier
            .fillMaxSize()
            .onFirstVisible(callback = callbacks.onFirstVisible)
            .background(LitresColors.Black.copy(alpha = 0.5f))
            .padding(top = 45.dp),
        sheetState = sheetState,
        sheetMaxWidth = Dp.Unspecified,
        shape = BottomSheetDefaults.ExpandedShape,
        containerColor = MaterialTheme.colorScheme.background,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        PaperBookDetailsContent(
            data = data,
            callbacks = bottomSheetCallback,
            snackbarState = snackbarState,
            isReportErrorEnabled = isReportErrorEnabled,
        )
    }
}

/**
 * Shows the report-matching-error snackbar inside a swipeable snackbar host that fills the width,
 * with vertical padding.
 */
@Composable
fun ReportMatchingErrorSnackbar(snackbarState: SnackbarHostState) {
    val context = LocalContext.current
    // True for every display breakpoint except PHONE. It is passed as modifierPadding to choose
    // the content's padding.
    val isDesktopAdaptive =
        context.getDisplayBreakpoint() != DisplayBreakpoint.PHONE
    LitresSwipeSnackbarState(
        state = snackbarState,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
    ) {
        reportMatchingErrorContent(snackbarState, modifierPadding = isDesktopAdaptive)
    }
}
