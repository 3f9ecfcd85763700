/*
 * Hosts the paper detail UI as a full-screen modal bottom sheet, drawn only once the view model's
 * paper data is non-null. User events go from the sheet content to view model methods through a
 * callbacks holder. The view model's one-off actions come back through a shared flow, and
 * PaperDetailActionCollector turns them into navigation. A close from inside the sheet animates
 * the sheet away before the view model hears about it.
 */
package ru.calvovel.android.feature.paper.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.koin.compose.module.rememberKoinModules
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.paper.PaperDetailArgs
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.feature.paper.di.paperFeatureModule
import ru.calvovel.android.feature.paper.ui.viewmodel.PaperBookUIModel
import ru.calvovel.android.feature.paper.ui.viewmodel.PaperDetailUiAction
import ru.calvovel.android.feature.paper.ui.viewmodel.PaperDetailViewModel

@OptIn(KoinExperimentalAPI::class)
@Composable
internal fun PaperDetailScreen(args: PaperDetailArgs, composeFeatureNavigator: ComposeFeatureNavigator) {
    // Keeps the feature module loaded while this composable is in composition and unloads it when
    // the screen leaves, so the view model lookup below must come after this line.
    rememberKoinModules(unloadOnForgotten = true) { listOf(paperFeatureModule) }

    val viewModel = koinViewModel<PaperDetailViewModel>(parameters = { parametersOf(args) })
    // Starts as null until the view model emits, so nothing is drawn at first; collection pauses
    // while the lifecycle is below started.
    val uiState = viewModel.paperData.collectAsStateWithLifecycle(initialValue = null)
    // Keyed on the navigator and the view model, so the same callbacks object survives
    // recompositions and is rebuilt only when either of them changes.
    val callbacks = remember(composeFeatureNavigator, viewModel) {
        PaperDetailCallbacks(
            onClose = viewModel::onClose,
            onClickReportError = viewModel::onClickReportError,
            onBuyClick = viewModel::onBuyClick,
            onCoversFirstScrolled = viewModel::onCoversFirstScrolled,
        )
    }
    uiState.value?.let { bookState ->
        LitresTheme {
            PaperDetailBottomSheet(callbacks, bookState)
        }
    }
    // Placed outside the null check, so actions are collected even before any data arrives.
    ObserveActions(viewModel.uiAction, composeFeatureNavigator)
}

@Composable
private fun ObserveActions(
    uiActionFlow: SharedFlow<PaperDetailUiAction>,
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // If the navigator changes, the old collection is cancelled and a new one starts for the new
    // navigator.
    LaunchedEffect(composeFeatureNavigator) {
        uiActionFlow.collect(PaperDetailActionCollector(composeFeatureNavigator))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PaperDetailBottomSheet(
    callbacks: PaperDetailCallbacks,
    model: PaperBookUIModel,
) {
    // Skipping the partial state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Closing from the content hides the sheet first, then runs the original close callback
    val bottomSheetCallbacks = remember(callbacks) {
        // Only onClose is replaced and the copy keeps the other callbacks; the launch uses this
        // composable's scope because hide() suspends while its animation runs.
        callbacks.copy(
            onClose = {
                scope.launch(
                    block = PaperDetailScreenPaperDetailBottomSheetBottomSheetCallbacksClosure1x1x1(
                        sheetState,
                        callbacks,
                    )
                )
            }
        )
    }

    // A swipe or outside tap uses the unwrapped onClose, because in that case the sheet is already
    // hiding itself.
    ModalBottomSheet(
        onDismissRequest = callbacks.onClose,
        modifier = Modifier
            .fillMaxSize()
            .background(LitresColors.Black.copy(alpha = 0.5f))
            .padding(top = 45.dp),
        sheetState = sheetState,
        sheetMaxWidth = Dp.Unspecified,
        shape = BottomSheetDefaults.ExpandedShape,
        containerColor = MaterialTheme.colorScheme.background,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        PaperDetailContent(bottomSheetCallbacks, model)
    }
}
