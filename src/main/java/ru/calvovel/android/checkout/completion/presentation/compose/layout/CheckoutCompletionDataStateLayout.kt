/*
 * Draws the success screen shown after checkout when the state holds data, as one vertically
 * scrollable column capped at 420dp wide and centred in the parent column. A fixed header (image,
 * subtitle, "my books" button) is always shown. It is followed by optional sections that appear
 * only when their state field is non-null or non-empty. Each optional section places its own
 * spacer inside its branch, so a missing section leaves no gap. User actions go straight to the
 * matching handlers in callbacks, and some are wrapped to pass along the item they belong to.
 */
package ru.calvovel.android.checkout.completion.presentation.compose.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.book.promotion.presentation.compose.PromoNextBookView
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.completion.presentation.compose.CheckoutCompletionCallbacks
import ru.calvovel.android.checkout.completion.presentation.compose.layout.CheckoutCompletionDataStateLayoutTestTags.CHECKOUT_COMPLETION_DATA_STATE_GO_TO_MY_BOOKS_BTN_TAG
import ru.calvovel.android.checkout.completion.presentation.compose.layout.CheckoutCompletionDataStateLayoutTestTags.CHECKOUT_COMPLETION_DATA_STATE_LAYOUT_IMAGE_TAG
import ru.calvovel.android.checkout.completion.presentation.compose.layout.CheckoutCompletionDataStateLayoutTestTags.CHECKOUT_COMPLETION_DATA_STATE_LAYOUT_ROOT_TAG
import ru.calvovel.android.checkout.completion.presentation.compose.layout.CheckoutCompletionDataStateLayoutTestTags.CHECKOUT_COMPLETION_DATA_STATE_SUBTITLE_TEXT_TAG
import ru.calvovel.android.checkout.completion.presentation.compose.view.FourBookOfferView
import ru.calvovel.android.checkout.completion.presentation.compose.view.LoyaltyProgramView
import ru.calvovel.android.checkout.completion.presentation.viewmodel.CheckoutCompletionUiState
import ru.calvovel.android.compose.view.HorizontalBookListView
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
internal fun ColumnScope.CheckoutCompletionDataStateLayout(
    state: CheckoutCompletionUiState.Data,
    callbacks: CheckoutCompletionCallbacks,
) {

    // Remembered so the scroll position survives recomposition while the same state keeps
    // updating.
    val scrollState = rememberScrollState()

    // widthIn comes before background, so the colour fills only the capped width. The align call
    // needs the ColumnScope receiver and centres this column in its parent. verticalScroll follows
    // the sizing modifiers, so content taller than the height can scroll.
    Column(
        modifier = Modifier
            .widthIn(max = 420.dp)
            .fillMaxHeight()
            .background(MaterialTheme.colorScheme.background)
            .align(Alignment.CenterHorizontally)
            .verticalScroll(scrollState)
            .testTag(CHECKOUT_COMPLETION_DATA_STATE_LAYOUT_ROOT_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LitresSpacer(32.dp)

        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.ic_congratulations),
            contentDescription = null,
            modifier = Modifier
                .testTag(CHECKOUT_COMPLETION_DATA_STATE_LAYOUT_IMAGE_TAG),
        )

        LitresSpacer(4.dp)

        Text(
            text = stringResource(R.string.checkout_completion_subtitle),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag(CHECKOUT_COMPLETION_DATA_STATE_SUBTITLE_TEXT_TAG),
            color = MaterialTheme.colorScheme.getContentPrimary(),
            textAlign = TextAlign.Center,
            style = LitresTextStyles.title3,
        )

        LitresSpacer(16.dp)

        LitresButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag(CHECKOUT_COMPLETION_DATA_STATE_GO_TO_MY_BOOKS_BTN_TAG),
            type = ButtonType.Secondary,
            size = ButtonSize.M,
            text = stringResource(R.string.checkout_completion_go_to_my_books),
            onClick = callbacks.onGoToMyBooksClick,
        )

        // The spacer sits inside let, so the 16dp gap appears only when the loyalty section is
        // drawn.
        state.loyaltyProgram?.let { loyaltyProgram ->
            LitresSpacer(16.dp)

            LoyaltyProgramView(loyaltyProgram)
        }

        state.promoNextBook?.let { promoNextBook ->
            LitresSpacer(16.dp)

            // The callback is wrapped in a lambda so the handler receives the same promoNextBook
            // that was rendered.
            PromoNextBookView(
                promoNextBook,
                true,
                { callbacks.onPromoBuyAllBooksNowClick(promoNextBook) },
            )
        }

        // This section is shown only when the offer is present, and its terms link goes to the
        // matching callback.
        state.fourBookOffer?.let { fourBookOfferInfo ->
            LitresSpacer(16.dp)

            FourBookOfferView(
                fourBookOffer = fourBookOfferInfo,
                onTermsClick = callbacks.onFourBookOfferTermsClick,
            )
        }

        // An empty gift list hides the whole carousel and its wider 36dp spacer, instead of
        // showing an empty row.
        if (state.selectGift.isNotEmpty()) {
            LitresSpacer(36.dp)

            HorizontalBookListView(
                title = stringResource(R.string.choose_present),
                subtitle = null,
                items = state.selectGift,
                onSeeAllClick = { buttonUrl ->
                    callbacks.onSelectGiftSeeAllButtonClick(buttonUrl)
                },
                onBookClick = callbacks.onBookItemClick,
            )
        }

        // This bottom padding is always added, even when no optional section is shown, so the last
        // element never touches the scroll end.
        LitresSpacer(36.dp)
    }
}
