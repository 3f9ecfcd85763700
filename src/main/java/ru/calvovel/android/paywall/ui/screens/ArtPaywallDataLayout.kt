/*
 * Draws the paywall shown when a book's free fragment has ended: a heading, the main cover, a
 * large buy button labelled with the price, and then either a note for draft books or an offer to
 * listen to an audiobook. ArtPaywallDataLayout reads all data from PaywallUiState.ArtPaywallData
 * and passes clicks on to ArtPaywallCallbacks. The smaller composables only draw what they receive
 * as parameters. The caller's modifier is applied only to the buy button and the draft note, not
 * to the outer column.
 */
package ru.calvovel.android.paywall.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.paywall.compose.SecondaryButtonContent
import ru.calvovel.android.commons.R
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.paywall.ui.ArtPaywallCallbacks
import ru.calvovel.android.paywall.ui.PaywallUiState

@Composable
internal fun ArtPaywallDataLayout(
    paywallUiState: PaywallUiState.ArtPaywallData,
    callbacks: ArtPaywallCallbacks,
    modifier: Modifier,
) {
    // The column builds its own Modifier, so the caller's modifier never sizes or positions the
    // layout as a whole.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeadText()

        LitresSpacer(20.dp)

        MainCoverImage(paywallUiState.mainArtCoverUrl)

        LitresSpacer(24.dp)

        // The lambda reads bookId from the state, so the buy callback receives the id of the book
        // this state describes.
        BuyButton(
            modifier = modifier,
            priceText = paywallUiState.priceText,
            onClick = { callbacks.onBuyButtonClick(paywallUiState.bookId) }
        )

        // For draft books the audiobook block is never shown, even when alternative audiobook data
        // is present.
        if (paywallUiState.isDraft) {
            LitresSpacer(12.dp)
            FinalDraftText(modifier)
        } else {
            // These values are copied into locals so that the null check below smart-casts both to
            // non-null for the AudioBook call.
            val alternativeArtId = paywallUiState.alternativeAudioBookId
            val alternativeArtCover = paywallUiState.alternativeAudioBookCover
            // Both the id and the cover are required. If either is null, the block and its 48dp
            // spacer are both left out, and only the final 16dp spacer follows the buy button.
            if (alternativeArtId != null && alternativeArtCover != null) {
                LitresSpacer(48.dp)
                AudioBook(
                    artId = alternativeArtId,
                    cover = alternativeArtCover,
                    onAudioBookClick = callbacks.onListenFragmentClick
                )
            }
        }

        LitresSpacer(16.dp)
    }
}

@Composable
internal fun AudioBook(
    artId: Long,
    cover: ArtCover,
    onAudioBookClick: (artId: Long) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center,
    ) {
        // The image is cropped to a 100×100dp square with 8dp rounded corners and uses the shared
        // book-card placeholder colour until the image loads.
        ArtImage(
            cover,
            null,
            contentScale = ContentScale.Crop,
            placeholderColor = R.color.book_card_view_placeholder,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .height(100.dp)
                .width(100.dp)
        )

        LitresSpacer(16.dp)
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(ru.calvovel.android.strings.R.string.listen_to_fragment),
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.contentPrimary,
            )
            LitresSpacer(12.dp)
            // Setting LocalButtonShortState to true reaches only the button content composed
            // inside this block.
            CompositionLocalProvider(LocalButtonShortState provides true) {
                // The call returns a composable lambda. The trailing parentheses invoke that
                // lambda at once, inside the provider scope above.
                SecondaryButtonContent(
                    key = artId,
                    onClick = onAudioBookClick
                )()
            }
        }
    }
}

/**
 * The size is fixed at L, and the price string is shown exactly as the state supplies it.
 */
@Composable
internal fun BuyButton(
    modifier: Modifier,
    priceText: String,
    onClick: () -> Unit,
) {
    LitresButton(
        modifier = modifier,
        size = ButtonSize.L,
        text = priceText,
        onClick = onClick,
    )
}

@Composable
private fun FinalDraftText(buttonModifier: Modifier) {
    // The padding is chained after the caller's modifier, so the 12dp horizontal inset applies
    // within whatever width that modifier sets. The centred text can then line up with the buy
    // button.
    Text(
        modifier = buttonModifier
            .padding(horizontal = 12.dp),
        text = stringResource(ru.calvovel.android.strings.R.string.you_are_buying_all_chapters),
        style = LitresTextStyles.bodyM,
        color = MaterialTheme.colorScheme.contentPrimary,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun HeadText() {
    // The first line uses body style and the second uses title2, with an 8dp gap between them.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(ru.calvovel.android.strings.R.string.free_fragment_ended),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.contentPrimary,
        )
        LitresSpacer(8.dp)
        Text(
            text = stringResource(ru.calvovel.android.strings.R.string.do_you_want_to_keep_reading),
            style = LitresTextStyles.title2,
            color = MaterialTheme.colorScheme.contentPrimary,
        )
    }
}

@Composable
private fun MainCoverImage(
    cover: ArtCover
) {
    // The cover is cropped to 144×220dp. Clipping comes first in the chain, so the rounded corners
    // apply to that final size.
    ArtImage(
        cover,
        null,
        contentScale = ContentScale.Crop,
        placeholderColor = R.color.book_card_view_placeholder,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .height(220.dp)
            .width(144.dp)
    )
}
