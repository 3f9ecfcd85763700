/*
 * Hosts the change-plan screen. It gets a Koin view model built from the active tariff and the
 * auto-renewal flag, collects that model's UI state, and passes the state with the callbacks to
 * the layout. Back goes straight to the navigator, and reload goes to the view model. Navigation
 * requests arrive separately on the model's navigation flow. An effect collects them, turns each
 * one into a confirmation-screen key with matching args, and shows it through the navigator.
 */
package ru.calvovel.android.subscription.changeplan.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.subscription.ChangeSubscriptionPlanArgs
import ru.calvovel.android.core.models.subscription.ConfirmChangeSubscriptionPlanArgs
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.subscription.changeplan.ChangeSubscriptionPlanNavigationAction
import ru.calvovel.android.subscription.changeplan.ChangeSubscriptionPlanViewModel

@Composable
fun ChangeSubscriptionPlanScreen(
    args: ChangeSubscriptionPlanArgs,
    composeFeatureNavigator: ComposeFeatureNavigator,
    // (its definition, DefinitionDispatcher14 case 5, reads the tariff and the auto-renewal as its two parameters)
    model: ChangeSubscriptionPlanViewModel = koinViewModel { parametersOf(args.activeSubscriptionTariffId, args.isAutoRenewalEnabled) }
) {
    // The screen recomposes each time the view model's state flow emits.
    val state by model.uiStateFlow.collectAsState()

    val activeSubscriptionTariffId = args.activeSubscriptionTariffId
    // Both lambdas are wrapped in remember, so recompositions keep the same function objects until
    // the navigator or the model instance changes.
    val callbacks = ChangeSubscriptionPlanCallbacks(
        onBackClick = remember(composeFeatureNavigator) {
            composeFeatureNavigator::popBackStackOrClose
        },
        onReloadClick = remember(model) { model::onReloadClicked }
    )

    ChangeSubscriptionPlanLayout(
        activeSubscriptionTariffId,
        state,
        callbacks
    )

    HandleNavigationActionEffect(model.navigationFlow, composeFeatureNavigator)
}

@Composable
private fun HandleNavigationActionEffect(
    navigationActionFlow: Flow<ChangeSubscriptionPlanNavigationAction>,
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // The effect is keyed on the navigator, so collection restarts only when that instance
    // changes, and it is cancelled when the screen leaves composition.
    LaunchedEffect(composeFeatureNavigator) {
        // The when yields a value and has no else branch, so any new action subtype needs its own
        // branch here.
        navigationActionFlow.collect { action ->
            val screen = when (action) {
                is ChangeSubscriptionPlanNavigationAction.OpenConfirmChangeSubscriptionPlan -> {
                    ComposeScreen.ConfirmChangeSubscriptionPlan(
                        args = ConfirmChangeSubscriptionPlanArgs(
                            tariffId = action.tariffId,
                            planNameResId = action.planNameResId,
                            isAutoRenewalEnabled = action.isAutoRenewalEnabled,
                            isUpgrade = action.isUpgrade
                        )
                    )
                }
            }

            // This call runs inside the collector, so actions are shown one at a time in the order
            // they are emitted.
            composeFeatureNavigator.show(screen)
        }
    }
}
