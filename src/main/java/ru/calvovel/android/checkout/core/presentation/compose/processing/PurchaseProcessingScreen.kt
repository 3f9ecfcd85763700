/*
 * Shows the payment-processing screen with a view model built from the purchase args. Order
 * checking stops when the screen pauses or leaves composition. The view model's close action is
 * turned into navigation back.
 */
package ru.calvovel.android.checkout.core.presentation.compose.processing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.LifecycleResumeEffect
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.processing.presentation.compose.PaymentProcessingScreen
import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingUiAction
import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.purchase.PurchaseProcessingArgs

@Composable
fun PurchaseProcessingScreen(
    scope: Scope,
    args: PurchaseProcessingArgs,
    composeFeatureNavigator: ComposeFeatureNavigator,
    viewModel: PaymentProcessingViewModel = koinViewModel(scope = scope) {
        // The args are passed as Koin parameters, which take effect only when the view model is
        // first created.
        parametersOf(args)
    }
) {
    PaymentProcessingScreen(viewModel)
    LifecycleResumeEffect(Unit) {
        // Runs on lifecycle pause and on disposal, so checking stops both when the app goes to the
        // background and when the screen is removed.
        onPauseOrDispose {
            viewModel.stopOrderCheckingIfNeeded()
        }
    }

    LaunchedEffect(Unit) {
        // Collection starts once per entry into composition, because the effect is keyed on Unit.
        viewModel.uiAction.collect {
            when (it) {
                PaymentProcessingUiAction.CloseScreen -> composeFeatureNavigator.popBackStackOrClose()
                PaymentProcessingUiAction.ShowExitConfirmationDialog -> {}
            }
        }
    }
}
