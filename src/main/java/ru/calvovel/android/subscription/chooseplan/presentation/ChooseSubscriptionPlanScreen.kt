/*
 * Shows the subscription plan picker from a view model that Koin builds with the screen arguments.
 * It renders themed content from the model's UI state and hands it callbacks that forward user
 * events to the model. Back navigation comes back as a navigation action value, which a keyed
 * effect turns into a back-stack pop or a close.
 */
package ru.calvovel.android.subscription.chooseplan.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.displayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.core.models.chooseplan.ChooseSubscriptionPlanArgs
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.subscription.chooseplan.ChooseSubscriptionPlanState
import ru.calvovel.android.subscription.chooseplan.ChooseSubscriptionPlanViewModel
import ru.calvovel.android.subscription.chooseplan.NavigationAction

@Composable
fun ChooseSubscriptionPlanScreen(
    args: ChooseSubscriptionPlanArgs,
    composeFeatureNavigator: ComposeFeatureNavigator,
    model: ChooseSubscriptionPlanViewModel = koinViewModel { parametersOf(args) },
) {
    // Until the flow emits, content renders with the Initial state, and collection pauses while
    // the lifecycle is below started.
    val uiState by model.uiState.collectAsStateWithLifecycle(ChooseSubscriptionPlanState.Initial)
    val navigationAction by model.navigationFlow.collectAsStateWithLifecycle()

    // Remembered without keys, so every recomposition passes the same callback object, bound to
    // the first model.
    val callbacks = remember {
        ChooseSubscriptionPlanCallbacks(
            onBuySubscriptionPlanClick = model::onBuySubscriptionPlanClick,
            onNavBackClick = model::onNavigateBackClick,
            onPeriodSwitched = model::onPeriodSwitched
        )
    }
    // Any breakpoint other than PHONE gets the tablet layout.
    val isTablet = LocalContext.current.displayBreakpoint != DisplayBreakpoint.PHONE

    LitresTheme {
        ChooseSubscriptionPlanContent(
            isTablet = isTablet,
            callbacks = callbacks,
            state = uiState,
        )
    }

    HandleNavigationActionEffect(navigationAction, composeFeatureNavigator)
}

@Composable
private fun HandleNavigationActionEffect(
    navigationAction: NavigationAction,
    composeNavigator: ComposeFeatureNavigator
) {
    // Keyed on the action, so the effect runs again only when the action value changes.
    LaunchedEffect(navigationAction) {
        when (navigationAction) {
            NavigationAction.OnNavigateBackClick -> {
                composeNavigator.popBackStackOrClose()
            }

            NavigationAction.None -> Unit
        }
    }
}
