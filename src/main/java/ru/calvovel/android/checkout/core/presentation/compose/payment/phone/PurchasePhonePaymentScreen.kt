/*
 * Draws the phone payment screen from a view model resolved in the given Koin scope, unless a
 * model is passed in. The screen observes the model's uiState to draw a transparent top bar with
 * the state's View below it. A separate effect forwards the model's uiAction stream to
 * CloseScreenCollector, so close requests reach the navigator.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.state.View
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel.PurchasePhonePaymentViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.LitresTopAppBar

@Composable
fun PurchasePhonePaymentScreen(
    scope: Scope,
    composeFeatureNavigator: ComposeFeatureNavigator,
    model: PurchasePhonePaymentViewModel = koinViewModel(scope = scope),
) {
    // Kept as a State object rather than its value, so the click lambdas below read the newest
    // state at the moment of the tap.
    val state = model.uiState.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.getBackgroundAccent()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LitresTopAppBar(
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.getContentPrimary(),
            onNavigationClick = { state.value.onNavBackClick?.invoke() },
            onCloseClick = { state.value.onNavBackClick?.invoke() },
            title = { PhonePaymentScreenContent(state = state) }
        )
        state.value.View()
    }
    // The Unit key starts collection once when the screen enters composition; collect then
    // suspends until the effect is cancelled on leaving it.
    LaunchedEffect(Unit) {
        model.uiAction.collect(
            CloseScreenCollector(
                composeFeatureNavigator
            )
        )
    }
}
