/*
 * Hosts the paper gallery as a modal bottom sheet. It loads the feature's Koin module, gets a view
 * model built from the screen args, and draws the sheet only after the view model has produced a
 * state. User callbacks go either to the navigator or to the view model. One-off actions from the
 * view model's shared flow are collected in an effect and turned into navigation. Closing from
 * inside the sheet first animates the sheet out, and only then pops the back stack.
 */
package ru.calvovel.android.paper.gallery.presentation.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.koin.compose.module.rememberKoinModules
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.paper.PaperGalleryArgs
import ru.calvovel.android.paper.gallery.di.paperGalleryModule
import ru.calvovel.android.paper.gallery.presentation.PaperGalleryCallbacks
import ru.calvovel.android.paper.gallery.presentation.PaperGalleryUiAction
import ru.calvovel.android.paper.gallery.presentation.PaperGalleryUiState
import ru.calvovel.android.paper.gallery.presentation.PaperGalleryViewModel

@OptIn(KoinExperimentalAPI::class)
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun PaperGalleryScreen(
    args: PaperGalleryArgs,
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // The module stays loaded while this composable is in composition and is unloaded once it is
    // forgotten, so the view model below is resolved after it is loaded.
    rememberKoinModules(unloadOnForgotten = true) {
        listOf(paperGalleryModule)
    }
    val viewModel =
        koinViewModel<PaperGalleryViewModel> {
            // The screen args reach the view model's constructor as a Koin parameter.
            parametersOf(args)
        }
    // The state starts as null, so no sheet is drawn until the first state arrives. Collection
    // also pauses while the lifecycle is below started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle(initialValue = null)
    // Keying on the view model keeps this object the same across recompositions, so the wrapped
    // callbacks in the sheet are not rebuilt each time.
    val callbacks =
        remember(viewModel) {
            PaperGalleryCallbacks(
                onClose = { composeFeatureNavigator.popBackStackOrClose() },
                onBuyButtonClicked = viewModel::onBuyButtonClicked,
                onGallerySlide = viewModel::onGallerySlide,
            )
        }

    uiState?.let {
        PaperGalleryBottomSheet(
            state = it,
            callbacks = callbacks,
        )
    }

    // This runs on every recomposition, but the effect inside restarts only when the navigator
    // changes.
    viewModel.uiAction.ObserveActions(composeFeatureNavigator)
}

@Composable
private fun SharedFlow<PaperGalleryUiAction>.ObserveActions(navigator: ComposeFeatureNavigator) {
    // Collection lasts until the effect leaves composition or the navigator key changes.
    LaunchedEffect(navigator) {
        collect(
            ObserveActionsCollector(navigator),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PaperGalleryBottomSheet(
    state: PaperGalleryUiState,
    callbacks: PaperGalleryCallbacks,
) {
    // Skipping the partially expanded state means the sheet is either fully shown or hidden.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
    val coroutineScope = rememberCoroutineScope()

    // Closing from the content first hides the sheet, then runs the original close callback
    val wrappedCallbacks =
        remember(callbacks) {
            // The coroutine runs in this composable's scope, so it is cancelled if the sheet
            // leaves composition before hiding finishes.
            callbacks.copy(
                onClose = {
                    coroutineScope.launch(
                        block = PaperGalleryScreenPaperGalleryBottomSheetBottomSheetCallbacksClosure1x1x1(
                            sheetState,
                            callbacks,
                        ),
                    )
                },
            )
        }
    val bottomSheetShape =
        BottomSheetDefaults.ExpandedShape
    // A swipe or scrim dismissal calls the unwrapped onClose, because the sheet is already going
    // away. Only closes started from the content need the explicit hide.
    ModalBottomSheet(
        onDismissRequest = callbacks.onClose,
        modifier = Modifier.padding(top = 45.dp),
        sheetState = sheetState,
        shape = bottomSheetShape,
        containerColor = MaterialTheme.colorScheme.background,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        PaperGalleryLayout(
            uiState = state,
            callbacks = wrappedCallbacks,
        )
    }
}
