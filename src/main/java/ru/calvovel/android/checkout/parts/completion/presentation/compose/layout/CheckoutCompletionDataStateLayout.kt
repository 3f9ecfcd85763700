/*
 * Draws the checkout completion screen for the data state: a fixed header (image, subtitle,
 * go-to-my-books button), then optional sections, each drawn only when its field in the state is
 * non-null or non-empty. Data comes in one way only, from CheckoutCompletionUiState.Data. User
 * actions go out only through the CheckoutCompletionCallbacks lambdas, and nothing is handled
 * locally. Each test tag comes from CheckoutCompletionDataStateLayoutTestTags.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.calvovel.android.book.promotion.presentation.compose.PromoNextBookView
import ru.calvovel.android.checkout.parts.completion.presentation.compose.CheckoutCompletionCallbacks
import ru.calvovel.android.checkout.parts.completion.presentation.compose.view.FourBookOfferView
import ru.calvovel.android.checkout.parts.completion.presentation.compose.view.LandingAppsBannerView
import ru.calvovel.android.checkout.parts.completion.presentation.compose.view.LoyaltyProgramView
import ru.calvovel.android.checkout.parts.completion.presentation.viewmodel.CheckoutCompletionUiState
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.slider.view.HorizontalBookListView

/**
 * This is an extension on ColumnScope, so it can only be called inside a Column. The state is read
 * only by the optional sections below.
 */
@Composable
internal fun ColumnScope.CheckoutCompletionDataStateLayout(
    state: CheckoutCompletionUiState.Data,
    callbacks: CheckoutCompletionCallbacks
) {
    // A full-width box with TopCenter alignment centres the narrower column across the width on
    // wide screens.
    Box(
        contentAlignment = Alignment.TopCenter,
        modifier = Modifier
            .fillMaxWidth()
            .onFirstVisible(callback = callbacks.onContentFirstVisible)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .widthIn(max = 420.dp)
                .fillMaxHeight()
                .background(MaterialTheme.colorScheme.background)
                .verticalScroll(rememberScrollState())
                .testTag(CheckoutCompletionDataStateLayoutTestTags.CHECKOUT_COMPLETION_DATA_STATE_LAYOUT_ROOT_TAG)
        ) {
            // The header (image, subtitle and button) always renders, whatever the state holds.
            LitresSpacer(32.dp)
            Image(
                modifier = Modifier.testTag(CheckoutCompletionDataStateLayoutTestTags.CHECKOUT_COMPLETION_DATA_STATE_LAYOUT_IMAGE_TAG),
                painter = painterResource(R.drawable.ic_congratulations),
                contentDescription = null
            )
            LitresSpacer(4.dp)
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag(CheckoutCompletionDataStateLayoutTestTags.CHECKOUT_COMPLETION_DATA_STATE_SUBTITLE_TEXT_TAG),
                text = stringResource(id = ru.calvovel.android.strings.R.string.checkout_completion_subtitle),
                style = LitresTextStyles.title3,
                color = MaterialTheme.colorScheme.contentPrimary,
                textAlign = TextAlign.Center
            )
            LitresSpacer(16.dp)
            LitresButton(
                text = stringResource(id = ru.calvovel.android.strings.R.string.checkout_completion_go_to_my_books),
                type = ButtonType.Secondary,
                size = ButtonSize.M,
                onClick = callbacks.onGoToMyBooksClick,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag(CheckoutCompletionDataStateLayoutTestTags.CHECKOUT_COMPLETION_DATA_STATE_GO_TO_MY_BOOKS_BTN_TAG)
            )
            // Each optional section adds its own leading 16dp spacer inside the let, so a null
            // section leaves no empty gap. With all four null, the button is followed directly by
            // the gift list or by the final 36dp spacer.
            state.landingBanner?.let {
                LitresSpacer(16.dp)
                LandingAppsBannerView(
                    banner = it,
                    onClick = callbacks.onLandingBannerClick
                )
            }
            state.loyaltyProgram?.let {
                LitresSpacer(16.dp)
                LoyaltyProgramView(loyaltyProgram = it)
            }
            state.promoNextBook?.let {
                LitresSpacer(16.dp)
                PromoNextBookView(
                    promoNextBookUiModel = it,
                    activated = true,
                    onClick = { callbacks.onActivatePromoNextBookClick(it.type.name, it.isActivated) }
                )
            }
            state.fourBookOffer?.let {
                LitresSpacer(16.dp)
                FourBookOfferView(
                    fourBookOffer = it,
                    onTermsClick = callbacks.onFourBookOfferTermsClick
                )
            }
            // The gift carousel appears only for a non-empty list and gets a larger 36dp gap above
            // it.
            if (state.selectGift.isNotEmpty()) {
                LitresSpacer(36.dp)
                HorizontalBookListView(
                    title = stringResource(id = ru.calvovel.android.strings.R.string.choose_present),
                    subtitle = null,
                    items = state.selectGift,
                    onAllBooksClick = { _ -> state.selectGiftCollectionId?.let { callbacks.onSelectGiftClick(it) } },
                    onBookItemClick = callbacks.onBookItemClick,
                    onFavouriteClick = callbacks.onFavouriteClick,
                    lazyListState = rememberLazyListState()
                )
            }
            // The trailing gap keeps the last section from ending flush at the bottom scroll edge.
            LitresSpacer(36.dp)
        }
    }
}
