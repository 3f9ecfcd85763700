/*
 * Renders the purchase checkout flow as one screen whose body switches on the view model's UI
 * state, and forwards one-off UI actions to navigation, custom tabs or an exit confirmation
 * dialog. The screen collects state starting from Loading and keeps a local flag for the exit
 * dialog. It hands the same view model to the lifecycle, layout and action subscribers. The flag
 * is set only from the action collector's callback, and the dialog shows only while the state is
 * the default payment-processing variant. If the state moves elsewhere, a raised flag stays set
 * but nothing is drawn. Pausing or leaving the screen asks the view model to stop order checking.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.PurchaseCheckoutContentLayout
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.inapppayment.InAppPaymentLayout
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.loading.PurchaseCheckoutLoadingLayout
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.paymentprocessing.PaymentProcessingDefaultLayout
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.paymentprocessing.PaymentProcessingMegafonLayout
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutUiState
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutViewModel
import ru.calvovel.android.checkout.core.presentation.compose.common.view.View
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.core.models.purchase.CheckoutArgs
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * The view model is resolved from the given Koin scope, with checkoutArgs passed as its
 * parameters. Like other Compose view model lookups, koinViewModel returns the same instance
 * across recompositions for the current ViewModelStoreOwner.
 */
@Composable
fun PurchaseCheckoutScreen(
    scope: Scope,
    checkoutArgs: CheckoutArgs,
    composeFeatureNavigator: ComposeFeatureNavigator,
    customTabsOpen: CustomTabsOpen = koinInject(),
    model: PurchaseCheckoutViewModel =
        koinViewModel<PurchaseCheckoutViewModel>(scope = scope) { parametersOf(checkoutArgs) }
) {
    // Loading is the value until the flow first emits, so the first frame shows the loading layout
    // with a working back button.
    val state by model.uiState.collectAsState(initial = PurchaseCheckoutUiState.Loading)
    // remember keeps the flag across recompositions but not across configuration changes, since it
    // is not rememberSaveable.
    val showExitConfirmation = remember { mutableStateOf(false) }

    SubscribeToLifecycle(model)
    RootLayout(state = state, model = model)

    (state as? PurchaseCheckoutUiState.PaymentProcessing.Default)?.let { paymentProcessing ->
        if (showExitConfirmation.value) {
            // Exit runs onCloseConfirmed from the state captured in this composition and then
            // hides the dialog. Wait, or any dismiss, only hides it.
            ExitConfirmationAlertDialog(
                isTopUp = paymentProcessing.isTopUp,
                onWaitButtonClick = { showExitConfirmation.value = false },
                onExitButtonClick = {
                    paymentProcessing.onCloseConfirmed()
                    showExitConfirmation.value = false
                }
            )
        }
    }

    // The trailing lambda is the only path that raises the exit dialog flag.
    SubscribeToUiActions(
        viewModel = model,
        customTabsOpen = customTabsOpen,
        composeFeatureNavigator = composeFeatureNavigator,
    ) { showExitConfirmation.value = true }
}

@Composable
fun SubscribeToLifecycle(model: PurchaseCheckoutViewModel) {
    // Keyed on Unit, the effect is set up once. The pause-or-dispose block runs on every pause and
    // when the screen leaves composition, so stopOrderCheckingIfNeeded may be called several times
    // in one visit.
    LifecycleResumeEffect(Unit) {
        onPauseOrDispose {
            model.stopOrderCheckingIfNeeded()
        }
    }
}

@Composable
fun RootLayout(state: PurchaseCheckoutUiState, model: PurchaseCheckoutViewModel) {
    // Back navigation is off in every payment-processing state. The null handler makes the bar's
    // navigation click do nothing.
    val onNavBackClick = when (state) {
        is PurchaseCheckoutUiState.Loading,
        is PurchaseCheckoutUiState.Content,
        is PurchaseCheckoutUiState.Error,
        is PurchaseCheckoutUiState.InAppPayment -> model::onNavBackClick
        is PurchaseCheckoutUiState.PaymentProcessing -> null
    }
    // Only the default processing variant supplies a close handler. For every other state it is
    // null and a close click is ignored.
    val onCloseClick = (state as? PurchaseCheckoutUiState.PaymentProcessing.Default)?.onCloseClick
    // Loading, content and error screens use the accent background, while in-app payment and
    // processing use the theme's plain background.
    val backgroundColor = when (state) {
        is PurchaseCheckoutUiState.Content,
        is PurchaseCheckoutUiState.Error,
        is PurchaseCheckoutUiState.Loading -> MaterialTheme.colorScheme.getBackgroundAccent()

        is PurchaseCheckoutUiState.InAppPayment,
        is PurchaseCheckoutUiState.PaymentProcessing -> MaterialTheme.colorScheme.background
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bar is transparent so the column's background shows through. Both clicks go through
        // the nullable handlers chosen above.
        LitresTopAppBar(
            onNavigationClick = { onNavBackClick?.invoke() },
            onCloseClick = { onCloseClick?.invoke() },
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.getContentPrimary()
        )

        // This when, and the two above it, have no else branch, so adding a new state subtype
        // stops compilation until each of them handles it.
        when (state) {
            is PurchaseCheckoutUiState.Loading -> PurchaseCheckoutLoadingLayout()

            is PurchaseCheckoutUiState.Content -> PurchaseCheckoutContentLayout(state)

            is PurchaseCheckoutUiState.InAppPayment -> InAppPaymentLayout(state)

            is PurchaseCheckoutUiState.PaymentProcessing.Default -> PaymentProcessingDefaultLayout(state)

            is PurchaseCheckoutUiState.PaymentProcessing.Megafon -> PaymentProcessingMegafonLayout(state)

            is PurchaseCheckoutUiState.Error -> state.error.View()
        }
    }
}

@Composable
fun SubscribeToUiActions(
    viewModel: PurchaseCheckoutViewModel,
    customTabsOpen: CustomTabsOpen,
    composeFeatureNavigator: ComposeFeatureNavigator,
    onShowExitConfirmationDialog: () -> Unit
) {
    // Keyed on Unit, collection starts once on entering composition and is cancelled on leaving
    // it. The callbacks and navigator captured here are those of the first composition, and later
    // arguments are not picked up.
    LaunchedEffect(Unit) {
        // Routes every UI action from the view model to navigation or the exit dialog
        viewModel.uiAction.collect(
            UiActionCollector(onShowExitConfirmationDialog, composeFeatureNavigator, customTabsOpen)
        )
    }
}

@Composable
fun ExitConfirmationAlertDialog(
    isTopUp: Boolean,
    onWaitButtonClick: () -> Unit,
    onExitButtonClick: () -> Unit,
) {
    // Tapping outside the dialog or pressing back acts like Wait, so payment processing continues.
    AlertDialog(
        onDismissRequest = onWaitButtonClick,
        confirmButton = {
            // Wait (primary) above exit (secondary), as ExitConfirmationButtonsContent draws them.
            Column {
                LitresButton(
                    text = stringResource(ru.calvovel.android.strings.R.string.payment_processing_exit_confirmation_wait),
                    onClick = onWaitButtonClick,
                    type = ButtonType.Primary(isAccent = false)
                )
                // 8 dp gap between the stacked buttons.
                LitresSpacer(height = 8.dp)
                LitresButton(
                    text = stringResource(ru.calvovel.android.strings.R.string.payment_processing_exit_confirmation_exit),
                    onClick = onExitButtonClick,
                    type = ButtonType.Secondary
                )
            }
        },
        title = { Text(text = stringResource(ru.calvovel.android.strings.R.string.purchase_dialog_title)) },
        text = {
            // Same text as ExitConfirmationTextContent: top-up or product description.
            Text(
                text = stringResource(
                    if (isTopUp) ru.calvovel.android.strings.R.string.payment_processing_exit_confirmation_topup_description
                    else ru.calvovel.android.strings.R.string.payment_processing_exit_confirmation_product_description
                ),
                style = LitresTextStyles.bodyL
            )
        }
    )
}
