/*
 * Hosts the checkout completion screen. It gets the view model from Koin with the screen args,
 * collects its UI state, and passes that state to the root layout along with remembered callbacks
 * wired to view-model methods. It also listens on the navigator's host fragment so the phone
 * attach sheet's boolean result reaches the view model. The listener is removed when the effect
 * leaves composition or its keys change.
 */
package ru.calvovel.android.checkout.completion.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

import ru.calvovel.android.checkout.completion.presentation.compose.layout.CheckoutCompletionRootLayout
import ru.calvovel.android.checkout.completion.presentation.model.CheckoutCompletionArgs
import ru.calvovel.android.checkout.completion.presentation.viewmodel.CheckoutCompletionUiState
import ru.calvovel.android.checkout.completion.presentation.viewmodel.CheckoutCompletionViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

@Composable
fun CheckoutCompletionScreen(
    args: CheckoutCompletionArgs,
    composeNavigator: ComposeFeatureNavigator,
    viewModel: CheckoutCompletionViewModel = koinViewModel { parametersOf(args) }
) {
    // Until uiState emits, the layout renders Loading.
    val state: CheckoutCompletionUiState by viewModel.uiState.collectAsState(initial = CheckoutCompletionUiState.Loading)

    // Built once with no keys, so the lambdas stay stable across recompositions and keep
    // referencing the view model from the first composition.
    val callbacks = remember {
        CheckoutCompletionCallbacks(
            onCloseClick = viewModel::onCloseClick,
            onGoToMyBooksClick = viewModel::onGoToMyBooksClick,
            onFourBookOfferTermsClick = viewModel::onFourBookOfferTermsClick,
            onActivatePromoNextBookClick = viewModel::onPromoBlockClick,
            onSelectGiftClick = viewModel::onSelectGiftClick,
            onRecommendationsClick = viewModel::onRecommendationsClick,
            onLastViewedClick = viewModel::onLastViewedClick,
            onBookItemClick = { book, position -> viewModel.onBookItemClick(book, position) },
            onRetryButtonClick = viewModel::onRetryButtonClick,
        )
    }
    CheckoutCompletionRootLayout(state, callbacks)

    // Listens for the result of the phone attach sheet on the host fragment
    DisposableEffect(composeNavigator, viewModel) {
        // The request key and the bundle key are the same string, and a missing bundle entry reads
        // as false.
        composeNavigator.hostFragment.setFragmentResultListener(
            requestKey = "attach_phone_result_key",
            listener = { _, bundle ->
                val result = bundle.getBoolean("attach_phone_result_key", false)
                viewModel.onRalvaNoSheetModalResultListener(result)
            }
        )
        onDispose {
            // Clearing by the same key stops later results from reaching a view model whose effect
            // was disposed.
            composeNavigator.hostFragment.clearFragmentResultListener("attach_phone_result_key")
        }
    }
}
