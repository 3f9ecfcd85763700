/*
 * Hosts the order-done screen. It scopes a Koin module to this composable and obtains the view
 * model with the navigation args. It then collects the view model's ui state and builds one
 * callbacks object that both the layout and the system back handler use. Nothing is drawn until
 * the state holds a non-null model.
 */
package ru.calvovel.android.paperorderdone.presentation

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.module.rememberKoinModules
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.paper.WelvoViaDoneArgs
import ru.calvovel.android.paperorderdone.di.welvoViaDoneModule

@OptIn(KoinExperimentalAPI::class)
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
internal fun WelvoViaDoneScreen(
    args: WelvoViaDoneArgs,
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // The module is unloaded when this composition forgets it, but kept when the composition is
    // abandoned.
    rememberKoinModules(unloadOnForgotten = true, unloadOnAbandoned = false) {
        listOf(welvoViaDoneModule)
    }
    // args reach the view model as a Koin parameter.
    val viewModel: WelvoViaDoneViewModel =
        koinViewModel(parameters = { parametersOf(args) })

    // Collection follows the lifecycle, so updates pause while the screen is below the started
    // state.
    val modelFlow = viewModel
        .uiState
        .collectAsStateWithLifecycle()

    // Keyed only on viewModel, the callbacks are rebuilt just for a new view model instance; until
    // then the navigator captured first stays in use.
    val callbacks = remember(viewModel) {
        WelvoViaDoneCallbacks(
            onBackButtonClicked = {
                composeFeatureNavigator.popBackStackOrClose()
            },
            onCloseButtonClicked = viewModel::onCloseButtonClicked,
            orderCallbackFactory = WelvoViaDoneCallbackFactory(
                navigator = composeFeatureNavigator,
                viewModel = viewModel,
                uiModelFlow = modelFlow,
            ),
            onTrackOrderInfoClicked = viewModel::onTrackOrderInfoClicked
        )
    }

    modelFlow
        .value
        ?.let {
            WelvoViaDoneLayout(uiState = it, callbacks = callbacks)
        }

    // System back calls the navigator directly, while the close button goes through the view
    // model.
    BackHandler(onBack = callbacks.onBackButtonClicked)
}
