/*
 * Shows the confirmation for unfreezing a subscription, as a bottom sheet on phone-sized displays
 * and as a centered dialog on larger ones. The screen loads its Koin module, obtains the ViewModel
 * with the screen args and collects its UI state into whichever container is chosen. Both
 * containers share one callbacks object and one snackbar host state. ObserveActions listens to the
 * ViewModel's one-off actions and turns error actions into a long snackbar on that shared host.
 * While a request is loading, the text and button are replaced by a spinner.
 */
package ru.calvovel.android.subsciption.unfreeze.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.compose.module.rememberKoinModules
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionArgs
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.snackbar.LitresSnackbar
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subsciption.unfreeze.di.unfreezeSubscriptionModule

@OptIn(KoinExperimentalAPI::class)
@Composable
fun UnfreezeSubscriptionScreen(
    composeFeatureNavigator: ComposeFeatureNavigator,
    args: UnfreezeSubscriptionArgs
) {
    // The module has to be registered before koinViewModel below resolves the ViewModel. With
    // unloadOnForgotten it is unloaded again once this screen leaves composition.
    rememberKoinModules(unloadOnForgotten = true) {
        listOf(unfreezeSubscriptionModule)
    }
    // The screen args are passed as a factory parameter, so the ViewModel receives them when it is
    // created.
    val viewModel = koinViewModel<UnfreezeSubscriptionViewModel> { parametersOf(args) }
    // Keyed on the ViewModel and the navigator, so the same callbacks instance survives
    // recompositions and is rebuilt only when one of them changes.
    val callbacks = remember(viewModel, composeFeatureNavigator) {
        UnfreezeSubscriptionCallbacks(
            onUnfreezeClick = viewModel::onUnfreezeClick,
            onCloseClick = composeFeatureNavigator::popBackStackOrClose
        )
    }
    // Snackbar coroutines run in a scope bound to this screen, so a snackbar still waiting is
    // cancelled when the screen leaves composition.
    val snackbarHostScope = rememberCoroutineScope()
    // The single host state is handed both to the visible container and to ObserveActions. An
    // error posted here therefore appears in whichever layout is shown.
    val snackbarHostState = remember {
        SnackbarHostState()
    }
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The breakpoint is read from the current context on every recomposition. Only PHONE gets the
    // sheet; every other breakpoint falls into the dialog branch.
    if (LocalContext.current.getDisplayBreakpoint() == DisplayBreakpoint.PHONE) {
        UnfreezeSubscriptionBottomSheet(
            callbacks = callbacks,
            uiState = uiState,
            snackbarHostState = snackbarHostState
        )
    } else {
        UnfreezeSubscriptionDialog(
            callbacks = callbacks,
            uiState = uiState,
            snackbarHostState = snackbarHostState
        )
    }

    // Composed on every path, so actions are observed whether the sheet or the dialog is showing.
    ObserveActions(
        navigator = composeFeatureNavigator,
        uiActionFlow = viewModel.uiAction,
        coroutineScope = snackbarHostScope,
        snackbarHostState = snackbarHostState,
    )
}

@Composable
fun ObserveActions(
    navigator: ComposeFeatureNavigator,
    uiActionFlow: Flow<UnfreezeSubscriptionUiAction>,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
) {
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the effect's coroutine.
    val errorSnackBarMsg = stringResource(ru.calvovel.android.strings.R.string.freeze_unfreeze_error)
    // The collection restarts only when the navigator changes. Actions other than
    // ShowErrorSnackBar are ignored.
    LaunchedEffect(navigator) {
        uiActionFlow.collect { action ->
            if (action is UnfreezeSubscriptionUiAction.ShowErrorSnackBar) {
                // showSnackbar suspends until the snackbar is dismissed or times out. Launching it
                // separately keeps the collector free for the next action, and SnackbarHostState
                // shows queued snackbars one at a time.
                coroutineScope.launch {
                    snackbarHostState.showSnackbar(
                        message = errorSnackBarMsg,
                        duration = SnackbarDuration.Long
                    )
                }
            }
        }
    }
}

@Composable
internal fun ErrorSnackbar(
    state: SnackbarHostState,
    modifier: Modifier
) {
    // An action button is built only when the visuals carry an action label. The error path above
    // sets none, so it shows the message alone.
    SnackbarHost(
        hostState = state,
        snackbar = { data ->
            LitresSnackbar(
                modifier = modifier.fillMaxWidth(),
                message = data.visuals.message,
                action = data.visuals.actionLabel?.let { label -> data::performAction to label },
                textColor = MaterialTheme.colorScheme.background,
            )
        }
    )
}

@Composable
internal fun UnfreezeButton(
    modifier: Modifier,
    onAction: () -> Unit,
    enabled: Boolean
) {
    LitresButton(
        modifier = modifier,
        size = ButtonSize.L,
        text = stringResource(ru.calvovel.android.strings.R.string.freeze_unfreeze_now),
        onClick = onAction,
        enabled = enabled
    )
}

//region Bottom sheet
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnfreezeSubscriptionBottomSheet(
    callbacks: UnfreezeSubscriptionCallbacks,
    uiState: UnfreezeSubscriptionUiState,
    snackbarHostState: SnackbarHostState
) {
    // Skipping the partial state makes the sheet open straight to fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = remember(scope, sheetState, callbacks) {
            {
                // The sheet animates away before the screen closes. invokeOnCompletion also runs
                // if the hide job is cancelled, and the isVisible check then keeps the screen open
                // while the sheet is still showing.
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    if (!sheetState.isVisible) {
                        callbacks.onCloseClick()
                    }
                }
            }
        },
        modifier = Modifier,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.backgroundAccentNew,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        UnfreezeSubscriptionBottomSheetContent(callbacks, uiState, snackbarHostState)
    }
}

@Composable
private fun UnfreezeSubscriptionBottomSheetContent(
    callbacks: UnfreezeSubscriptionCallbacks,
    uiState: UnfreezeSubscriptionUiState,
    snackbarHostState: SnackbarHostState
) {
    // The Box lets the snackbar overlay the bottom of the content instead of being stacked below
    // it.
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column {
            UnfreezeSubscriptionContent(
                callbacks = callbacks,
                uiState = uiState,
            )
        }
        ErrorSnackbar(state = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}
//endregion

//region Dialog
@Composable
private fun UnfreezeSubscriptionDialog(
    callbacks: UnfreezeSubscriptionCallbacks,
    uiState: UnfreezeSubscriptionUiState,
    snackbarHostState: SnackbarHostState
) {
    // Tapping outside the dialog or pressing back closes the screen directly, with no hide
    // animation as in the sheet branch.
    Dialog(onDismissRequest = callbacks.onCloseClick) {
        UnfreezeSubscriptionDialogContent(callbacks, uiState, snackbarHostState)
    }
}

@Composable
private fun UnfreezeSubscriptionDialogContent(
    callbacks: UnfreezeSubscriptionCallbacks,
    uiState: UnfreezeSubscriptionUiState,
    snackbarHostState: SnackbarHostState
) {
    // The dialog panel has a fixed 407dp width and draws its own rounded background, since Dialog
    // supplies no container of its own.
    Box(
        modifier = Modifier
            .width(407.dp)
            .background(
                MaterialTheme.colorScheme.background,
                RoundedCornerShape(24.dp),
            )
    ) {
        Column {
            UnfreezeSubscriptionContent(
                callbacks = callbacks,
                uiState = uiState,
            )
        }

        // Declared after the content Column, so in the Box it draws above the content at the
        // top-start corner.
        ClosePopupButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(10.dp),
            onAction = callbacks.onCloseClick
        )
        // Declared last, so the snackbar draws above both the content and the close button.
        ErrorSnackbar(state = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }

}
//endregion

//region Content
@Composable
private fun UnfreezeSubscriptionContent(
    callbacks: UnfreezeSubscriptionCallbacks,
    uiState: UnfreezeSubscriptionUiState
) {
    // Loading swaps out the whole text block for a spinner. The button exists only in the
    // non-loading branch, which is why it is passed enabled = true.
    when {
        !uiState.isUnfreezeButtonLoading -> {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            ) {
                Text(
                    text = stringResource(ru.calvovel.android.strings.R.string.freeze_unfreeze_dialog_title),
                    style = LitresTextStyles.title3,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    text = buildAnnotatedString {
                        append(
                            stringResource(
                                ru.calvovel.android.strings.R.string.freeze_unfreeze_dialog_description_1
                            )
                        )
                        // Inserts a placeholder whose id must match the "<br>" key in the
                        // inlineContent map below, or nothing is rendered in its place.
                        appendInlineContent("<br>")
                        // The second paragraph is formatted with the next payment date from the UI
                        // state.
                        append(
                            stringResource(
                                ru.calvovel.android.strings.R.string.freeze_unfreeze_dialog_description_2,
                                uiState.nextPaymentDate
                            )
                        )
                    },
                    style = LitresTextStyles.bodyM,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.padding(top = 12.dp),
                    inlineContent = mapOf(
                        // Paragraph break rendered as an inline spacer
                        "<br>" to InlineTextContent(
                            Placeholder(1.1f.em, 1.1f.em, PlaceholderVerticalAlign.AboveBaseline),
                        ) {
                            // The gap in the text comes from the Placeholder's 1.1em by 1.1em box.
                            // This Spacer only fills that box and draws nothing.
                            Spacer(modifier = Modifier.height(12.dp))
                        },
                    )
                )
                // Clicking forwards to the ViewModel's unfreeze handler through the shared
                // callbacks.
                UnfreezeButton(
                    modifier = Modifier.padding(top = 24.dp)
                        .fillMaxWidth(),
                    enabled = true,
                    onAction = callbacks.onUnfreezeClick
                )
            }
        }

        else -> {
            // The 41dp padding gives the spinner area its height while the text block is hidden.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(41.dp),
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}
//endregion

// Close control of the dialog: the same close icon the sheet content draws.
@Composable
private fun ClosePopupButton(
    modifier: Modifier,
    onAction: () -> Unit
) {
    // Uses the platform close drawable with a localized content description for accessibility,
    // tinted with the secondary content color.
    ClickableIcon(
        modifier = modifier,
        imageVector = ImageVector.vectorResource(ru.calvovel.android.commons.R.drawable.ic_ab_close),
        contentDescription = stringResource(ru.calvovel.android.strings.R.string.reader_label_close),
        tint = MaterialTheme.colorScheme.contentSecondary,
        onClick = onAction
    )
}
