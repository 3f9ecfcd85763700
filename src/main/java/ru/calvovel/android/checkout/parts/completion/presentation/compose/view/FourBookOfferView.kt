/*
 * Renders the checkout-completion block for a four-book offer, wrapping one of two bodies in a
 * CongratulationBlockView chosen by the FourthBookOfferUiModel subtype. The ChooseGift body shows
 * an offer image, a subtitle with a tinted terms span and an hh:mm:ss countdown held in local
 * state and ticked by a coroutine. The PreGift body shows a row of three slots, each filled with a
 * cover image or a numbered dashed placeholder, followed by a subtitle picked by the number of
 * covers. Both bodies pass the same terms callback to a clickable subtitle, and the tags declared
 * at the end mark nodes for UI tests.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

import kotlinx.coroutines.delay

import ru.calvovel.android.checkout.parts.completion.presentation.model.FourthBookOfferUiModel
import ru.calvovel.android.commons.R as CommonsR
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.color.getContentGray3
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.CongratulationBlockView
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.design.modifier.dashedBorder
import ru.calvovel.android.strings.R

/**
 * The deadline here is 100000 ms after the epoch, so the current clock is already past it and the
 * countdown starts at zero and renders as 00:00:00.
 */
@Preview
@Composable
fun FourBookOfferChooseGiftPreview() {
    val gift = FourthBookOfferUiModel.ChooseGift(validTillMillis = 100000L)
    FourBookOfferView(
        fourBookOffer = gift,
        onTermsClick = {}
    )
}

/**
 * One non-null cover entry fills the first slot, so the other two show placeholders 2 and 3 and
 * the subtitle takes the one-cover string.
 */
@Preview
@Composable
fun FourBookOfferPreGiftPreview() {
    val gift = FourthBookOfferUiModel.PreGift(
        covers = listOf("")
    )
    FourBookOfferView(
        fourBookOffer = gift,
        onTermsClick = {}
    )
}

/**
 * Picks the body by model subtype and hands onTermsClick to whichever body is shown; for any other
 * subtype the content lambda emits nothing and only the title and colour reach
 * CongratulationBlockView.
 */
@Composable
fun FourBookOfferView(
    fourBookOffer: FourthBookOfferUiModel,
    onTermsClick: () -> Unit,
) {
    CongratulationBlockView(
        title = stringResource(R.string.checkout_completion_four_book_offer_title),
        color = getContentPrimary(MaterialTheme.colorScheme),
        content = {
            when (fourBookOffer) {
                is FourthBookOfferUiModel.ChooseGift -> {
                    FourBookOfferChooseGiftView(
                        gift = fourBookOffer,
                        onClick = onTermsClick,
                    )
                }

                is FourthBookOfferUiModel.PreGift -> {
                    FourBookOfferPreGiftView(
                        gift = fourBookOffer,
                        onClick = onTermsClick,
                    )
                }

                else -> Unit
            }
        },
    )
}

/**
 * Loads the cover string through Glide into a 45x62 dp slot with 4 dp rounded corners, the same
 * size as BookPlaceHolderView, so filled and empty slots line up in the row.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun BookCoverView(
    cover: String,
) {
    GlideImage(
        model = cover,
        contentDescription = null,
        modifier = Modifier
            .testTag(FOUR_BOOK_OFFER_VIEW_BOOK_COVER_VIEW_TAG)
            .size(width = 45.dp, height = 62.dp)
            .clip(RoundedCornerShape(4.dp))
    )
}

/**
 * Empty slot drawn with a dashed 1 dp border at the same 45x62 dp size as a cover, with the slot's
 * number centred inside in a normal-weight title style.
 */
@Composable
fun BookPlaceHolderView(
    number: String,
) {
    Box(
        modifier = Modifier
            .testTag(FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_TAG)
            .size(width = 45.dp, height = 62.dp)
            .dashedBorder(
                strokeWidth = 1.dp,
                cornerRadius = 4.dp,
                color = getContentGray3(MaterialTheme.colorScheme)
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            modifier = Modifier
                .testTag(FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_TEXT_TAG),
            text = number,
            color = getContentGray2(MaterialTheme.colorScheme),
            style = LitresTextStyles.title2,
            fontWeight = FontWeight.Normal,
        )
    }
}

/**
 * Declared as a ColumnScope extension, so it can be called only inside a column content lambda;
 * the offer image sits to the left of a text column fixed at 172 dp wide.
 */
@Composable
fun ColumnScope.FourBookOfferChooseGiftView(
    gift: FourthBookOfferUiModel.ChooseGift,
    onClick: () -> Unit,
) {
    LitresSpacer(size = 12.dp)
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            modifier = Modifier
                .testTag(FOUR_BOOK_OFFER_VIEW_BOOK_OFFER_IMAGE_TAG),
            painter = painterResource(CommonsR.drawable.ic_four_book_offer),
            contentDescription = null,
        )
        LitresSpacer(size = 20.dp)
        Column(
            modifier = Modifier.width(width = 172.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The terms string follows a space in the accent colour, but the clickable modifier
            // covers the whole Text, so a tap anywhere on the subtitle calls onClick, not just on
            // the terms span.
            val text = buildAnnotatedString {
                append(stringResource(R.string.checkout_completion_four_book_offer_subtitle_choose_gift))
                append(" ")
                withStyle(style = SpanStyle(color = getAccentBlueContent(MaterialTheme.colorScheme))) {
                    append(stringResource(R.string.checkout_completion_four_book_offer_terms))
                }
            }
            Text(
                modifier = Modifier
                    .testTag(FOUR_BOOK_OFFER_VIEW_BOOK_OFFER_TEXT_TAG)
                    .clickable(onClick = onClick),
                text = text,
                color = getContentPrimary(MaterialTheme.colorScheme),
                style = LitresTextStyles.bodyM,
            )
            LitresSpacer(size = 4.dp)
            // Computed once per composition entry and not recomputed on recomposition. If
            // validTillMillis is already in the past, the value starts at zero and the
            // loop below never runs.
            var timeLeftMillis by remember { mutableStateOf((gift.validTillMillis - System.currentTimeMillis()).coerceAtLeast(0L)) }
            // Counts the remaining time down once per second until it runs out
            LaunchedEffect(timeLeftMillis) {
                // Because the effect is keyed on timeLeftMillis, each decrement cancels this
                // coroutine and starts a new one, so each run in practice waits one second and
                // subtracts once before it is replaced; a value that is not a multiple of 1000 can
                // end up to a second below zero.
                while (timeLeftMillis > 0) {
                    delay(1000L)
                    timeLeftMillis -= 1000
                }
            }
            // Splits whole seconds into fields: for example 3725000 ms is 3725 s, giving hours 1,
            // minutes 125 / 60 = 2 and seconds 5, shown as 01:02:05. Hours are not capped at 24,
            // and a small negative value such as -500 truncates to 0 in every field.
            val hours = timeLeftMillis / 1000 / 3600
            val minutes = timeLeftMillis / 1000 % 3600 / 60
            val seconds = timeLeftMillis / 1000 % 60
            val formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            Text(
                modifier = Modifier
                    .testTag(FOUR_BOOK_OFFER_VIEW_BOOK_OFFER_TIME_TAG),
                text = formattedTime,
                color = getContentPrimary(MaterialTheme.colorScheme),
                style = LitresTextStyles.title1,
            )
        }
    }
}

/**
 * Also a ColumnScope extension; unlike the ChooseGift body, its subtitle Text carries no test tag
 * and there is no countdown.
 */
@Composable
fun ColumnScope.FourBookOfferPreGiftView(
    gift: FourthBookOfferUiModel.PreGift,
    onClick: () -> Unit,
) {
    LitresSpacer(size = 12.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(FOUR_BOOK_OFFER_VIEW_ROW_TAG),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Always draws three slots: index i takes covers[i] when present, otherwise a placeholder
        // numbered i + 1, and entries past the third are not shown. With one cover the row reads
        // cover + 2 + 3 = offer image.
        repeat(times = 3) { index ->
            val cover = gift.covers.getOrNull(index = index)
            if (cover != null) {
                BookCoverView(cover = cover)
            } else {
                val number = index + 1
                BookPlaceHolderView(number = "$number")
            }
            // Only the third slot is followed by "=" and the offer image; the first two are each
            // followed by "+" with 8 dp on either side.
            if (index == 2) {
                LitresSpacer(size = 8.dp)
                Text(
                    modifier = Modifier
                        .testTag(FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_TEXT_SUCCESS_TAG),
                    text = "=",
                    color = getContentGray2(MaterialTheme.colorScheme),
                    style = LitresTextStyles.bodyL,
                )
                LitresSpacer(size = 8.dp)
                Image(
                    modifier = Modifier
                        .testTag(FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_IMAGE_SUCCESS_TAG),
                    painter = painterResource(CommonsR.drawable.ic_four_book_offer),
                    contentDescription = null,
                )
            } else {
                LitresSpacer(size = 8.dp)
                Text(
                    modifier = Modifier
                        .testTag(FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_TEXT_PLUS_TAG),
                    text = "+",
                    color = getContentGray2(MaterialTheme.colorScheme),
                    style = LitresTextStyles.bodyL,
                )
                LitresSpacer(size = 8.dp)
            }
        }
    }
    LitresSpacer(size = 12.dp)
    val text = buildAnnotatedString {
        // The subtitle string is chosen by cover count: one cover picks the two_books string, two
        // covers pick three_books, and zero, three or more covers fall through to one_book.
        val resId = when (gift.covers.size) {
            1 -> R.string.checkout_completion_four_book_offer_subtitle_two_books
            2 -> R.string.checkout_completion_four_book_offer_subtitle_three_books
            else -> R.string.checkout_completion_four_book_offer_subtitle_one_book
        }
        append(stringResource(resId))
        append(" ")
        withStyle(style = SpanStyle(color = getAccentBlueContent(MaterialTheme.colorScheme))) {
            append(stringResource(R.string.checkout_completion_four_book_offer_terms))
        }
    }
    Text(
        modifier = Modifier
            .clickable(onClick = onClick),
        text = text,
        color = getContentPrimary(MaterialTheme.colorScheme),
        style = LitresTextStyles.bodyM,
    )
}

/**
 * Each tag string equals its constant's name and is passed to Modifier.testTag above, so UI tests
 * can locate the matching nodes by tag.
 */
internal const val FOUR_BOOK_OFFER_VIEW_BOOK_COVER_VIEW_TAG = "FOUR_BOOK_OFFER_VIEW_BOOK_COVER_VIEW_TAG"
internal const val FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_TAG = "FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_TAG"
internal const val FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_TEXT_TAG = "FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_TEXT_TAG"
internal const val FOUR_BOOK_OFFER_VIEW_BOOK_OFFER_IMAGE_TAG = "FOUR_BOOK_OFFER_VIEW_BOOK_OFFER_IMAGE_TAG"
internal const val FOUR_BOOK_OFFER_VIEW_BOOK_OFFER_TEXT_TAG = "FOUR_BOOK_OFFER_VIEW_BOOK_OFFER_TEXT_TAG"
internal const val FOUR_BOOK_OFFER_VIEW_BOOK_OFFER_TIME_TAG = "FOUR_BOOK_OFFER_VIEW_BOOK_OFFER_TIME_TAG"
internal const val FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_TEXT_SUCCESS_TAG = "FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_TEXT_SUCCESS_TAG"
internal const val FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_IMAGE_SUCCESS_TAG = "FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_IMAGE_SUCCESS_TAG"
internal const val FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_TEXT_PLUS_TAG = "FOUR_BOOK_OFFER_VIEW_BOOK_PLACEHOLDER_VIEW_TEXT_PLUS_TAG"
internal const val FOUR_BOOK_OFFER_VIEW_ROW_TAG = "FOUR_BOOK_OFFER_VIEW_ROW_TAG"
