/*
 * Loads the feature's Koin module, gets the view model bound to the gift id, and shows its UI
 * state in one of two layouts: a modal bottom sheet on phone-sized displays, or a fixed-width
 * rounded container on any other display. Both layouts share one callbacks object that forwards
 * close and main-button clicks to the view model. Navigation actions from the view model are
 * collected separately and turned into a back-stack pop or close.
 */
package ru.calvovel.android.features.talleza.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import org.koin.compose.module.rememberKoinModules
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.displayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.components.LitresRootContainer
import ru.calvovel.android.features.talleza.di.talleZaModule
import app.di.typed
import androidx.compose.runtime.currentComposer

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TalleZaScreen(
    giftId: String,
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // Feature module is loaded for the lifetime of this composition
    rememberKoinModules(unloadOnForgotten = true, unloadOnAbandoned = true) {
        listOf(talleZaModule)
    }

    // The gift id is passed as a Koin parameter, so it must be declared in the view model
    // definition of talleZaModule.
    val viewModel = koinViewModel<TalleZaViewModel>(
        parameters = { parametersOf(giftId) }
    )

    // The State object itself is passed to the content, not its current value, so the UI state is
    // read inside the content and not at this level.
    val state = viewModel.uiStateFlow.collectAsState()
    val context = LocalContext.current
    // Only the PHONE breakpoint selects the bottom sheet; every other breakpoint falls through to
    // the container.
    val isPhone = context.displayBreakpoint == DisplayBreakpoint.PHONE
    // Remembered without keys, so the callbacks are built once and keep the view model method
    // references captured on the first composition.
    val callbacks = remember {
        TalleZaCallbacks(
            onCloseClick = viewModel::onCloseClick,
            onMainButtonClick = viewModel::onMainButtonClick
        )
    }
    // Skipping the partially expanded state makes the sheet open fully, with no half-open stop.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (isPhone) {
        // Dismissing the sheet goes through the same close handler as the close button. The drag
        // handle is removed and the insets are zeroed, which leaves all spacing to the content.
        ModalBottomSheet(
            onDismissRequest = callbacks.onCloseClick,
            sheetState = modalSheetState,
            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            containerColor = MaterialTheme.colorScheme.backgroundAccentNew,
            dragHandle = null,
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
            content = TalleZaSheetContent(state = state, callbacks = callbacks).typed(),
        )
    } else {
        // Non-phone displays get a scrollable card that is 600 dp wide with 16 dp corners.
        LitresRootContainer(
            modifier = Modifier.width(600.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            shape = RoundedCornerShape(16.dp),
            scrollable = true,
        ) {
            TalleZaSheetContent(state = state, callbacks = callbacks).invoke(this, currentComposer, 0)
        }
    }

    // Runs after either layout branch, so navigation is handled the same way whichever layout is
    // shown.
    HandleNavigationActionEffect(viewModel.navigationFlow, composeFeatureNavigator)
}

@Composable
fun HandleNavigationActionEffect(
    navigationActionFlow: Flow<TalleZaNavigationAction>,
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // Keyed only on the navigator, so a new flow instance with the same navigator does not restart
    // collection. Collection is cancelled when the effect leaves the composition.
    LaunchedEffect(composeFeatureNavigator) {
        navigationActionFlow.collect { action ->
            when (action) {
                // None carries no navigation and is ignored.
                TalleZaNavigationAction.None -> Unit
                TalleZaNavigationAction.CloseScreen -> composeFeatureNavigator.popBackStackOrClose()
            }
        }
    }
}
