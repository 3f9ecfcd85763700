/*
 * Shows the subscription-freeze flow as a bottom sheet on phones and as a dialog on larger
 * displays, backed by a Koin-provided view model. The screen loads the feature's Koin module, then
 * resolves the view model with the given args, collects its UI state and passes that state and a
 * shared callbacks object to whichever container fits the breakpoint. A separate collector listens
 * to the view model's one-off actions and shows an error snackbar through the same
 * SnackbarHostState the content renders, so a snackbar appears inside whichever container is on
 * screen.
 */
package ru.calvovel.android.subsciption.freeze.presentation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.compose.getKoin
import org.koin.compose.module.CompositionKoinModuleLoader
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.displayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.core.models.subscription.freeze.FreezeSubscriptionArgs
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.strings.R
import ru.calvovel.android.subsciption.freeze.di.freezeSubscriptionModule

@Composable
internal fun FreezeSubscriptionScreen(
    args: FreezeSubscriptionArgs,
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // Keeps the feature's Koin module loaded while this screen is in composition
    val koin = getKoin()
    // Wrapped in remember so one loader is created per composition; it must run before
    // koinViewModel below so the module's definitions exist when the view model is resolved.
    remember { CompositionKoinModuleLoader(listOf(freezeSubscriptionModule), koin, true, false) }
    // The screen args are handed to the view model's definition as injection parameters.
    val viewModel = koinViewModel<FreezeSubscriptionViewModel> { parametersOf(args) }

    // Keyed on the view model and navigator so the same callbacks instance is reused across
    // recompositions until either of them changes.
    val callbacks = remember(viewModel, composeFeatureNavigator) {
        FreezeSubscriptionCallbacks(
            onFreezeClick = viewModel::onFreezeClick,
            onCloseClick = composeFeatureNavigator::popBackStackOrClose,
        )
    }
    // This scope and snackbar host state are shared by the container and ObserveActions.
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    // Collection pauses while the lifecycle is below STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Only the PHONE breakpoint gets the bottom sheet; every other breakpoint falls to the dialog.
    val isMobile = LocalContext.current.displayBreakpoint == DisplayBreakpoint.PHONE
    when {
        isMobile -> FreezeSubscriptionBottomSheet(
            callbacks = callbacks,
            state = state,
            scope = coroutineScope,
            snackbarHostState = snackbarHostState
        )
        else -> FreezeSubscriptionDialog(
            callbacks = callbacks,
            state = state,
            snackbarHostState = snackbarHostState
        )
    }

    ObserveActions(
        uiAction = viewModel.uiAction,
        composeFeatureNavigator = composeFeatureNavigator,
        scope = coroutineScope,
        snackbarHostState = snackbarHostState,
    )
}

@Composable
private fun ObserveActions(
    composeFeatureNavigator: ComposeFeatureNavigator,
    uiAction: Flow<FreezeSubscriptionUiAction>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    // Resolved here because stringResource is composable and cannot be called inside the effect's
    // coroutine.
    val errorSnackBarMsg = stringResource(R.string.freeze_freeze_error)
    // Keyed only on the navigator, so collection restarts if the navigator changes but not if a
    // different uiAction flow is passed.
    LaunchedEffect(composeFeatureNavigator) {
        uiAction.collect { action ->
            when (action) {
                is FreezeSubscriptionUiAction.ShowErrorSnackBar -> {
                    // showSnackbar suspends until the snackbar is dismissed, so it runs in its own
                    // coroutine to keep collect free to receive further actions.
                    scope.launch {
                        snackbarHostState.showSnackbar(errorSnackBarMsg)
                    }
                }

            }
        }
    }
}

@Composable
private fun FreezeSubscriptionDialog(
    callbacks: FreezeSubscriptionCallbacks,
    state: FreezeSubscriptionUiState,
    snackbarHostState: SnackbarHostState
) {
    // Dismissing the dialog (outside tap or back) closes the screen directly, without an exit
    // animation.
    Dialog(onDismissRequest = callbacks.onCloseClick) {
        FreezeSubscriptionSheetContent(callbacks, state, snackbarHostState)()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FreezeSubscriptionBottomSheet(
    callbacks: FreezeSubscriptionCallbacks,
    state: FreezeSubscriptionUiState,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    // Skips the partially expanded state, so the sheet opens fully expanded.
    val sheetState = rememberModalBottomSheetState(true)
    val background = MaterialTheme.colorScheme.background
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                callbacks.onCloseClick()
            }
        },
        sheetState = sheetState,
        containerColor = background,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        FreezeSubscriptionSheetContent(callbacks, state, snackbarHostState)()
    }
}

@Composable
internal fun FreezeButton(modifier: Modifier, onClick: () -> Unit, enabled: Boolean) {
    LitresButton(
        modifier = modifier,
        size = ButtonSize.L,
        text = stringResource(R.string.freeze_subscription_action),
        onClick = onClick,
        enabled = enabled,
    )
}

@Composable
internal fun ErrorSnackbar(
    snackbarHostState: SnackbarHostState,
    modifier: Modifier,
) {
    // Each SnackbarData is drawn by ErrorSnackbarContent rather than the default snackbar.
    SnackbarHost(
        hostState = snackbarHostState,
        snackbar = { data -> ErrorSnackbarContent(snackbarHostState, modifier)(data) },
    )
}
