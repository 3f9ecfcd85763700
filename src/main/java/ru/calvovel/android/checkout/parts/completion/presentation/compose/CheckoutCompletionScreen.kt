/*
 * Renders the checkout completion screen from the view model's UI state and sends user actions
 * either to the view model or to navigation through the compose navigator. Unless a view model is
 * passed in, Koin provides one, using the screen args as parameters. The collected state and a
 * callback bundle go to the root layout together. While the screen is in composition, a listener
 * on the host fragment passes a true phone-attach result on to the view model.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.checkout.parts.completion.presentation.compose.layout.CheckoutCompletionRootLayout
import ru.calvovel.android.checkout.parts.completion.presentation.model.CheckoutCompletionArgs
import ru.calvovel.android.checkout.parts.completion.presentation.viewmodel.CheckoutCompletionUiState
import ru.calvovel.android.checkout.parts.completion.presentation.viewmodel.CheckoutCompletionViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.strings.R

@Composable
fun CheckoutCompletionScreen(
    args: CheckoutCompletionArgs,
    composeNavigator: ComposeFeatureNavigator,
    viewModel: CheckoutCompletionViewModel = koinViewModel(
        parameters = { parametersOf(args) },
    ),
) {
    // The layout receives Loading until the flow first emits a value.
    val state by viewModel.uiState.collectAsState(CheckoutCompletionUiState.Loading)

    // The title is resolved here during composition because stringResource is composable and
    // cannot be called inside the click lambda.
    val presentTitle = stringResource(R.string.choose_present)
    // Without keys, the callbacks are built once when the screen enters composition and keep the
    // first view model, navigator and title, so later changes to these are not picked up.
    val callbacks = remember {
        CheckoutCompletionCallbacks(
            onCloseClick = composeNavigator::popBackStackOrClose,
            onGoToMyBooksClick = viewModel::onGoToMyBooksClick,
            onFourBookOfferTermsClick = viewModel::onFourBookOfferTermsClick,
            onLandingBannerClick = viewModel::onLandingBannerClick,
            onActivatePromoNextBookClick = viewModel::onPromoBlockClick,
            onSelectGiftClick = { giftId -> composeNavigator.showExternal { openBookCollectionFragment(giftId, presentTitle) } },
            onRecommendationsClick = { composeNavigator.showExternal { openRecommendationsBookList() } },
            onLastViewedClick = { composeNavigator.showExternal { openLastViewedBookList() } },
            onBookItemClick = { book, _ -> composeNavigator.showExternal { openBookCardFragment(book.hubId, true, SourceInternal.OrderDone, book.isAnyAudio, null, book.isAdultContent) } },
            onFavouriteClick = viewModel::onFavouriteClick,
            onRetryButtonClick = viewModel::onRetryButtonClick,
            onContentFirstVisible = viewModel::onContentFirstVisible,
        )
    }

    CheckoutCompletionRootLayout(
        state,
        callbacks,
    )

    // Forwards the attach-phone result delivered to the host fragment to the view model
    DisposableEffect(composeNavigator, viewModel) {
        // Keyed on the navigator and the view model; leaving the screen clears the listener, so no
        // later result reaches a stale view model.
        composeNavigator
            .hostFragment
            .setFragmentResultListener("attach_phone_result_key") { _, bundle ->
                if (bundle.getBoolean("attach_phone_result_key", false)) viewModel.onPhoneNumberWasAttached()
            }
        onDispose {
            // This key must match the one passed to setFragmentResultListener.
            composeNavigator.hostFragment.clearFragmentResultListener("attach_phone_result_key")
        }
    }
}
