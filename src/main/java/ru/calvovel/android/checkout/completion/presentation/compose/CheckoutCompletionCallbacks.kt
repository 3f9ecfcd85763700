/*
 * Bundles the checkout completion screen's user actions into one data class value, so the root
 * layout receives a single callbacks object instead of nine separate lambdas.
 */
package ru.calvovel.android.checkout.completion.presentation.compose

import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem

data class CheckoutCompletionCallbacks(
    val onCloseClick: () -> Unit,
    val onGoToMyBooksClick: () -> Unit,
    val onFourBookOfferTermsClick: () -> Unit,
    val onActivatePromoNextBookClick: (String, Boolean) -> Unit,
    val onSelectGiftClick: () -> Unit,
    val onRecommendationsClick: () -> Unit,
    val onLastViewedClick: () -> Unit,
    val onBookItemClick: (ArtSliderTileItem, Int) -> Unit,
    val onRetryButtonClick: () -> Unit
)
