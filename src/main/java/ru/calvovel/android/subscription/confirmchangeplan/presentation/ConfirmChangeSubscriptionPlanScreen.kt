/*
 * Shows the plan-change confirmation screen and maps the view model's navigation events onto
 * back-stack moves. State flows from the model into the layout, clicks flow back through the
 * callbacks, and a separate navigation flow is collected in a side effect. The
 * subscription-management event posts an empty fragment result before unwinding the stack.
 */
package ru.calvovel.android.subscription.confirmchangeplan.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.subscription.ConfirmChangeSubscriptionPlanArgs
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.subscription.confirmchangeplan.ConfirmChangeSubscriptionPlanNavigationAction
import ru.calvovel.android.subscription.confirmchangeplan.ConfirmChangeSubscriptionPlanViewModel

/**
 * Unless a model is passed in, it is resolved through Koin with args as its parameter.
 */
@Composable
fun ConfirmChangeSubscriptionPlanScreen(
    args: ConfirmChangeSubscriptionPlanArgs,
    composeFeatureNavigator: ComposeFeatureNavigator,
    model: ConfirmChangeSubscriptionPlanViewModel = koinViewModel { parametersOf(args) },
) {
    // Reading the value during composition makes each new state trigger a recomposition.
    val uiState = model.uiStateFlow.collectAsState()

    // Built once with no keys, so recompositions reuse the same callbacks instance.
    val callbacks = remember {
        ConfirmChangeSubscriptionPlanCallbacks(
            onCloseClick = model::closeScreen,
            onConfirmClick = model::onConfirmClicked
        )
    }

    ConfirmChangeSubscriptionPlanLayout(
        state = uiState.value,
        callbacks = callbacks
    )

    HandleNavigationActionEffect(model.navigationFlow, composeFeatureNavigator)
}

@Composable
private fun HandleNavigationActionEffect(
    navigationActionFlow: Flow<ConfirmChangeSubscriptionPlanNavigationAction>,
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // Keyed only on the navigator, so collection restarts when the navigator changes and stops
    // when this leaves composition.
    LaunchedEffect(composeFeatureNavigator) {
        navigationActionFlow.collect { value ->
            when (value) {
                ConfirmChangeSubscriptionPlanNavigationAction.CloseScreen ->
                    composeFeatureNavigator.popBackStackOrClose()

                ConfirmChangeSubscriptionPlanNavigationAction.OpenSubscriptionManagement -> {
                    // Передаём результат и возвращаемся на экран, предшествующий смене плана
                    composeFeatureNavigator.hostFragment.setFragmentResult(
                        "CONFIRM_SUBSCRIPTION_PLAN_CHANGE_RESULT_KEY",
                        bundleOf()
                    )
                    // With no navigator, the fragment result is still posted but no pop happens.
                    composeFeatureNavigator.navigator?.let { nav ->
                        nav.state.popUpTo(ComposeScreen.ChangeSubscriptionPlan::class, false)
                        composeFeatureNavigator.popBackStackOrClose()
                    }
                }
            }
        }
    }
}
