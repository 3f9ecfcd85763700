/*
 * Shows the web-view payment screen and closes it when its view model asks. The view model comes
 * from the given Koin scope unless one is passed in.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.WebViewPaymentScreen
import ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel.WebViewPaymentUIAction
import ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel.WebViewPaymentViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

@Composable
fun PurchaseWebViewPaymentScreen(
    scope: Scope,
    composeFeatureNavigator: ComposeFeatureNavigator,
    viewModel: WebViewPaymentViewModel  = koinViewModel(scope = scope)
) {
    WebViewPaymentScreen(viewModel)
    // Keyed on Unit, so collection starts once on entering composition, is not restarted by
    // recomposition, and is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.uiAction.collect {
            when (it) {
                WebViewPaymentUIAction.CloseScreen -> composeFeatureNavigator.popBackStackOrClose()
            }
        }
    }
}
