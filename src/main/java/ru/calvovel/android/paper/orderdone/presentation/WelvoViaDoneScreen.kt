/*
 * Shows the order-done screen: it loads its Koin module for as long as the screen is in
 * composition, gets a ViewModel built from the navigation args, and collects its UI state in a
 * lifecycle-aware way. User actions go through one callbacks object that calls either the
 * ViewModel or the navigator, and the layout renders the current state with those callbacks.
 */
package ru.calvovel.android.paper.orderdone.presentation

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.module.rememberKoinModules
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.paper.WelvoViaDoneArgs
import ru.calvovel.android.paper.orderdone.di.welvoViaDoneModule

@Composable
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
fun WelvoViaDoneScreen(
    args: WelvoViaDoneArgs,
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // The module is unloaded once this composition forgets it, and it must be registered before
    // the ViewModel lookup below so that its definitions can be resolved.
    rememberKoinModules(unloadOnForgotten = true) { listOf(welvoViaDoneModule) }
    // The screen args are handed to the ViewModel's factory as injection parameters.
    val viewModel = koinViewModel<WelvoViaDoneViewModel>(parameters = args::toParametersHolder)

    val uiState: WelvoViaDoneUiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on the ViewModel, so recompositions reuse the same callback instances and a new set is
    // built only when the ViewModel changes.
    val uiCallbacks = remember(viewModel) {
        WelvoViaDoneCallbacks(
            onBackButtonClicked = composeFeatureNavigator::popBackStackOrClose,
            onCloseButtonClicked = viewModel::onCloseButtonClicked,
            onGoToOrderButtonClicked = { viewModel.onGoToOrderButtonClicked() },
            onTrackOrderInfoClicked = viewModel::onTrackOrderInfoClicked,
            onContentFirstVisible = viewModel::onContentFirstVisible,
        )
    }

    WelvoViaDoneLayout(
        uiState = uiState,
        callbacks = uiCallbacks,
    )

    // System back uses the same callback as the on-screen back button, so both pop the back stack
    // or close the screen.
    BackHandler(onBack = uiCallbacks.onBackButtonClicked)
}
