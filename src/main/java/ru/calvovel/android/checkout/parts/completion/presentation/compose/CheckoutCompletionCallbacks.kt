/*
 * Groups the completion screen's event handlers into one immutable value. Because it is a data
 * class, two instances are equal only when every lambda reference is equal.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose

import ru.calvovel.android.checkout.parts.completion.domain.model.CheckoutCompletionLandingBanner
import ru.calvovel.android.slider.ArtSliderTileItem

data class CheckoutCompletionCallbacks(
    val onCloseClick: () -> Unit,
    val onGoToMyBooksClick: () -> Unit,
    val onFourBookOfferTermsClick: () -> Unit,
    val onLandingBannerClick: (CheckoutCompletionLandingBanner) -> Unit,
    val onActivatePromoNextBookClick: (promoCode: String, isForNextOrder: Boolean) -> Unit,
    val onSelectGiftClick: (giftId: Long) -> Unit,
    val onRecommendationsClick: () -> Unit,
    val onLastViewedClick: () -> Unit,
    val onBookItemClick: (ArtSliderTileItem, Int) -> Unit,
    val onFavouriteClick: (ArtSliderTileItem) -> Unit,
    val onRetryButtonClick: () -> Unit,
    val onContentFirstVisible: () -> Unit,
)
