/*
 * Shows a two-button alert dialog backed by a Koin-provided view model, and closes it in one of
 * two ways. Dismissing, by button, outside tap or system back, pops the navigator without posting
 * any result. Confirming sets a saveable isProcessing flag that disables both buttons and shows a
 * spinner. It then calls the view model, which later emits CloseScreen on uiAction. ObserveActions
 * turns that action into a fragment result on the host fragment and then pops the screen.
 */
package ru.calvovel.android.paper.matchingerror.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.flow.SharedFlow
import org.koin.compose.module.rememberKoinModules
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.paper.matchingerror.R
import ru.calvovel.android.paper.matchingerror.di.paperMatchingErrorModule

@Composable
internal fun PaperMatchingErrorScreen(
    artId: Long,
    paperBookId: Long,
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // Registers the feature module before koinViewModel below needs it; unloadOnForgotten drops
    // the module once this call leaves the composition.
    rememberKoinModules(unloadOnForgotten = true, unloadOnAbandoned = false) {
        listOf(paperMatchingErrorModule)
    }
    // Koin parameters are positional, so artId is passed first and paperBookId second.
    val viewModel: PaperMatchingErrorViewModel = koinViewModel { parametersOf(artId, paperBookId) }
    // Kept through configuration changes so the dialog stays locked after confirm; no shown code
    // sets it back to false, so it stays true until the screen closes.
    var isProcessing by rememberSaveable { mutableStateOf(false) }
    // Keyed on viewModel, so the lambdas are rebuilt only when a different view model instance
    // arrives; writing isProcessing inside the confirm lambda triggers recomposition of the
    // layout.
    val callbacks = remember(viewModel) {
        PaperMatchingErrorCallbacks(
            onDismissed = composeFeatureNavigator::popBackStackOrClose,
            onConfirmButtonClicked = {
                isProcessing = true
                viewModel.onConfirmButtonClicked()
            },
        )
    }
    PaperMatchingErrorLayout(
        callbacks = callbacks,
        isProcessing = isProcessing,
    )
    // Sends system back to the same no-result dismiss path; this handler does not check
    // isProcessing.
    BackHandler(onBack = callbacks.onDismissed)
    ObserveActions(viewModel.uiAction, composeFeatureNavigator)
}

@Composable
internal fun PaperMatchingErrorLayout(
    callbacks: PaperMatchingErrorCallbacks,
    isProcessing: Boolean,
) {
    val onDismissed = callbacks.onDismissed
    // While isProcessing is true, outside taps and back presses no longer dismiss the dialog
    // window, matching the disabled buttons.
    AlertDialog(
        modifier = Modifier.widthIn(max = 288.dp),
        containerColor = MaterialTheme.colorScheme.background,
        properties = DialogProperties(
            dismissOnBackPress = !isProcessing,
            dismissOnClickOutside = !isProcessing,
        ),
        onDismissRequest = onDismissed,
        confirmButton = {
            TextButton(
                enabled = !isProcessing,
                onClick = callbacks.onConfirmButtonClicked,
            ) {
                // The spinner replaces the label while the button is disabled, so a second tap
                // cannot reach onConfirmButtonClicked.
                if (isProcessing) {
                    CircularProgressIndicator()
                } else {
                    Text(
                        text = stringResource(id = R.string.paper_matching_error_screen_confirm_button),
                    )
                }
            }
        },
        dismissButton = {
            TextButton(
                enabled = !isProcessing,
                onClick = callbacks.onDismissed,
            ) {
                Text(
                    text = stringResource(id = R.string.paper_matching_error_screen_dismiss_button),
                )
            }
        },
        title = {
            Text(
                text = stringResource(id = R.string.paper_matching_error_screen_title),
            )
        },
        text = {
            Text(
                text = stringResource(id = R.string.paper_matching_error_screen_text),
            )
        },
    )
}

@Composable
private fun ObserveActions(
    uiActionFlow: SharedFlow<PaperMatchingErrorUiAction>,
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // Collection runs as long as this composable stays composed and restarts only if the navigator
    // instance changes.
    LaunchedEffect(composeFeatureNavigator) {
        uiActionFlow.collect { action ->
            when (action) {
                // Hands the result to the host fragment and leaves the screen
                is PaperMatchingErrorUiAction.CloseScreen -> {
                    // The result is posted before popBackStackOrClose, while hostFragment is still
                    // reachable; these key strings must match the ones the result listener reads.
                    composeFeatureNavigator.hostFragment.setFragmentResult(
                        "paper_report_matching_error_fragment_result_key",
                        bundleOf(
                            "paper_report_matching_error_fragment_result_is_success_key" to action.isSuccess,
                            "paper_report_matching_error_fragment_result_message_key" to action.message,
                        ),
                    )
                    composeFeatureNavigator.popBackStackOrClose()
                }
            }
        }
    }
}
