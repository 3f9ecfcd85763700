/*
 * Renders an upsell block for buying audio serial episodes directly inside a caller's Column. The
 * public composable turns an AudioSerialEpisodeUpsellOffer into display strings, choosing wording
 * by hasSeveralEpisodes, by whether priceText is null and by whether a transition exists. It then
 * passes them to a private layout that stacks a centered title, a cover-and-text card, a primary
 * buy button and an optional secondary listen button. No state is held here; both click callbacks
 * are passed through unchanged.
 */
package ru.calvovel.android.audioserialupsell.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.audioserialupsell.domain.model.AudioSerialEpisodeUpsellOffer
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.contentGray1
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * Side length of the square cover image in the episode card.
 */
val COVER_SIZE = 94.dp

/**
 * Resolves every visible string from the offer first, then hands plain values to the layout, so
 * the layout itself never reads the offer.
 */
@Composable
internal fun ColumnScope.AudioSerialEpisodeUpsellOffer(
    offer: AudioSerialEpisodeUpsellOffer,
    onBuyClick: () -> Unit,
    onListenNextClick: () -> Unit,
) {
    val title = stringResource(
        when {
            offer.hasSeveralEpisodes -> R.string.audio_serial_upsell_buy_episodes_title
            else -> R.string.audio_serial_upsell_buy_episode_title
        }
    )
    // Several episodes put authors on the gray line and the book title on the bold line. A single
    // episode puts the book title on the gray line and a chapter label on the bold line, built
    // from purchasableEpisodeNumber, so episode 5 passes "5".
    val subtitle = if (offer.hasSeveralEpisodes) {
        offer.authors
    } else {
        offer.bookTitle
    }
    val bookTitle = if (offer.hasSeveralEpisodes) {
        offer.bookTitle
    } else {
        stringResource(
            R.string.audio_serial_player_chapter_fallback_without_count_title,
            offer.purchasableEpisodeNumber.toString(),
        )
    }
    val cover = offer.cover
    // The branches are checked in order, so the third is reached only for a single episode with a
    // price. Single-episode strings also take the episode number, for example 3 and a price text
    // for a priced third episode.
    val buyButtonText = when {
        offer.hasSeveralEpisodes && offer.priceText != null -> {
            stringResource(R.string.audio_serial_upsell_buy_episodes_with_price, offer.priceText)
        }

        offer.hasSeveralEpisodes -> {
            stringResource(R.string.audio_serial_upsell_buy_episodes_without_price)
        }

        offer.priceText != null -> {
            stringResource(
                R.string.audio_serial_upsell_buy_episode_with_price,
                offer.purchasableEpisodeNumber,
                offer.priceText,
            )
        }

        else -> {
            stringResource(
                R.string.audio_serial_upsell_buy_episode_without_price,
                offer.purchasableEpisodeNumber,
            )
        }
    }
    // Null when the offer has no transition; the layout then omits the secondary button entirely.
    val listenButtonText = offer.transition?.let { transition ->
        stringResource(
            R.string.audio_serial_upsell_listen_episode,
            transition.episodeNumber,
        )
    }

    AudioSerialEpisodeUpsellOfferLayout(
        title = title,
        subtitle = subtitle,
        bookTitle = bookTitle,
        cover = cover,
        buyButtonText = buyButtonText,
        listenButtonText = listenButtonText,
        onBuyClick = onBuyClick,
        onListenNextClick = onListenNextClick,
    )
}

/**
 * Shows the cover at COVER_SIZE beside a column of at most two single-line texts, each cut with an
 * ellipsis when too long.
 */
@Composable
private fun AudioSerialEpisodeUpsellEpisodeCard(
    cover: ArtCover,
    authors: String?,
    bookTitle: String,
) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ArtImage(
            artCover = cover,
            modifier = Modifier.size(COVER_SIZE),
            contentDescription = null,
            placeholderColor = ru.calvovel.android.commons.R.color.book_card_view_placeholder,
        )
        LitresSpacer(size = 16.dp)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When authors is null, both the gray line and its 8dp spacer are skipped, so the bold
            // title sits at the top of the column.
            if (authors != null) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = authors,
                    color = MaterialTheme.colorScheme.contentGray1,
                    style = LitresTextStyles.bodyM,
                    softWrap = false,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                LitresSpacer(size = 8.dp)
            }
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = bookTitle,
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyL,
                fontWeight = FontWeight.Bold,
                softWrap = false,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Emits its children straight into the caller's Column with no wrapper of its own, so the caller's
 * alignment and padding apply to each piece.
 */
@Composable
private fun ColumnScope.AudioSerialEpisodeUpsellOfferLayout(
    title: String,
    subtitle: String?,
    bookTitle: String,
    cover: ArtCover,
    buyButtonText: String,
    listenButtonText: String?,
    onBuyClick: () -> Unit,
    onListenNextClick: () -> Unit,
) {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = title,
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.title2,
        textAlign = TextAlign.Center,
    )
    LitresSpacer(size = 8.dp)
    AudioSerialEpisodeUpsellEpisodeCard(
        cover = cover,
        authors = subtitle,
        bookTitle = bookTitle,
    )
    LitresSpacer(size = 8.dp)
    LitresButton(
        modifier = Modifier.fillMaxWidth(),
        text = buyButtonText,
        onClick = onBuyClick,
    )
    // The spacer sits inside the check, so no extra 8dp gap appears when there is no listen
    // button.
    if (listenButtonText != null) {
        LitresSpacer(size = 8.dp)
        LitresButton(
            modifier = Modifier.fillMaxWidth(),
            type = ButtonType.Secondary,
            text = listenButtonText,
            onClick = onListenNextClick,
        )
    }
    // Trailing 16dp gap below whichever button comes last.
    LitresSpacer(size = 16.dp)
}
