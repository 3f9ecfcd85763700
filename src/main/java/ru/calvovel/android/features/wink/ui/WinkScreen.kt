/*
 * Hosts the wink screen. It loads the wink Koin module for this composition and gets a
 * WinkViewModel built with the subscriber flag. It renders WinkContent with callbacks bound to
 * that view model. Navigation actions from the view model are collected in
 * HandleNavigationActionEffect and carried out by NavigationActionCollector, while error message
 * ids are shown as toasts. The system back press goes to the same close callback as the close
 * button.
 */
package ru.calvovel.android.features.wink.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.koin.compose.module.rememberKoinModules
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.design.compose.ShowToastEffect
import ru.calvovel.android.features.wink.di.winkModule
import ru.calvovel.android.features.wink.ui.viewmodel.NavigationAction
import ru.calvovel.android.features.wink.ui.viewmodel.WinkViewModel

@Composable
fun WinkScreen(
    isWinkSubscriber: Boolean,
    composeNavigator: ComposeFeatureNavigator
) {
    // Declared before koinViewModel so the wink definitions are available when the view model is
    // resolved.
    val winkModuleLoader = rememberKoinModules {
        listOf(winkModule)
    }

    // isWinkSubscriber is supplied as a Koin parameter to the view model's definition.
    val viewModel: WinkViewModel = koinViewModel(parameters = { parametersOf(isWinkSubscriber) })

    // Keyed on viewModel, so a new callbacks object is built only when a different view model
    // instance comes back, giving WinkContent a stable reference.
    val callbacks = remember(viewModel) {
        WinkScreenCallbacks(
            onCloseClick = viewModel::closeScreen,
            onActivateClick = viewModel::onActivateClick,
            onTermsAndConditionsClick = viewModel::onTermsAndConditionsClick
        )
    }

    val error by viewModel.errorFlow.collectAsState()

    WinkContent(
        callbacks = callbacks,
        isWinkSubscriber = isWinkSubscriber
    )

    HandleNavigationActionEffect(
        navigationActionFlow = viewModel.navigationAction,
        composeNavigator = composeNavigator
    )
    // The current error id is shown as a toast, and display is reported back through onToastShown.
    ShowToastEffect(
        messageId = error,
        onToastShown = { viewModel.onToastShown() }
    ) { error }

    // Back presses call closeScreen, so they act like the close button.
    BackHandler {
        callbacks.onCloseClick()
    }
}

@Composable
@Stable
fun HandleNavigationActionEffect(
    navigationActionFlow: Flow<NavigationAction>,
    composeNavigator: ComposeFeatureNavigator,
) {
    val context = LocalContext.current

    // Keyed on the flow and the context: if either changes, the old collection is cancelled and a
    // fresh collector starts, and collect suspends for as long as this stays in composition.
    LaunchedEffect(navigationActionFlow, context) {
        navigationActionFlow.collect(
            NavigationActionCollector(
                navigator = composeNavigator,
                context = context
            )
        )
    }
}
