/*
 * Renders a checkout-completion block for a four-book offer, choosing one of two layouts by the
 * model's subtype. FourBookOfferView wraps the content in CongratulationBlockView and sends
 * ChooseGift to a layout with a live countdown and PreGift to a row of three cover slots. Both
 * layouts end with a text whose tap anywhere calls onTermsClick. The countdown keeps its remaining
 * time in remembered state that a coroutine tied to the composition lowers each second.
 */
package ru.calvovel.android.checkout.completion.presentation.compose.view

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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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

import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.completion.presentation.model.FourthBookOfferUiModel
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.CongratulationBlockView
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.design.modifier.dashedBorder

/**
 * validTillMillis is read as an absolute epoch time, so 100_000 lies far in the past; the
 * remaining time starts negative and is clamped, showing 00:00:00.
 */
@Preview
@Composable
fun FourBookOfferChooseGiftPreview() {
    FourBookOfferView(
        fourBookOffer = FourthBookOfferUiModel.ChooseGift(validTillMillis = 100_000),
        onTermsClick = { }
    )
}

/**
 * A one-element list fills slot 0 with a cover, shows placeholders "2" and "3" in the other slots
 * and picks the two_books subtitle.
 */
@Preview
@Composable
fun FourBookOfferPreGiftPreview() {
    FourBookOfferView(
        fourBookOffer = FourthBookOfferUiModel.PreGift(listOf("")),
        onTermsClick = { }
    )
}

@Composable
internal fun FourBookOfferView(
    fourBookOffer: FourthBookOfferUiModel,
    onTermsClick: () -> Unit
) {
    CongratulationBlockView(
        title = stringResource(id = R.string.checkout_completion_four_book_offer_title),
        titleColor = MaterialTheme.colorScheme.contentPrimary
    ) {
        // Both helper views are ColumnScope extensions, so they rely on the content lambda of
        // CongratulationBlockView providing that scope.
        when (fourBookOffer) {
            is FourthBookOfferUiModel.ChooseGift -> {
                FourBookOfferChooseGiftView(
                    gift = fourBookOffer,
                    onTermsClick = onTermsClick
                )
            }

            is FourthBookOfferUiModel.PreGift -> {
                FourBookOfferPreGiftView(gift = fourBookOffer, onTermsClick = onTermsClick)
            }
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun BookCoverView(cover: String) {
    // Uses the same 45x62 dp size as BookPlaceHolderView, so the row keeps its layout whether a
    // slot holds a cover or a placeholder.
    GlideImage(
        model = cover,
        contentDescription = null,
        modifier = Modifier
            .size(45.dp, 62.dp)
            .clip(RoundedCornerShape(4.dp)),
    )
}

@Composable
private fun BookPlaceHolderView(text: String) {
    // Dashed-border box standing in for a missing cover; the text is the slot's 1-based number.
    Box(
        modifier = Modifier
            .size(45.dp, 62.dp)
            .dashedBorder(
                1.dp,
                4.dp,
                MaterialTheme.colorScheme.contentGray3
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.contentGray2,
            style = LitresTextStyles.title2,
            fontWeight = FontWeight.Normal
        )
    }
}

@Composable
private fun ColumnScope.FourBookOfferChooseGiftView(
    gift: FourthBookOfferUiModel.ChooseGift,
    onTermsClick: () -> Unit
) {
    LitresSpacer(12.dp)

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_four_book_offer),
            contentDescription = null,
        )

        LitresSpacer(20.dp)

        Column(
            modifier = Modifier
                .width(172.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The clickable modifier covers the whole text, not only the accent-coloured terms
            // span.
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.checkout_completion_four_book_offer_subtitle_choose_gift))
                    append(" ")
                    withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.accentBlueContent)) {
                        append(stringResource(R.string.checkout_completion_four_book_offer_terms))
                    }
                },
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyM,
                modifier = Modifier.clickable(onClick = onTermsClick)
            )
            LitresSpacer(4.dp)
            // remember has no key, so the start value is computed once when first composed; a
            // later gift with another validTillMillis does not reset it.
            val timeLeftMillis =
                remember { mutableStateOf(gift.validTillMillis - System.currentTimeMillis()) }
            // Count down once per second until the offer expires
            LaunchedEffect(timeLeftMillis.value) {
                // The effect is keyed on the value it changes, so each decrement recomposes,
                // cancelling this coroutine during its next delay and launching a fresh one; the
                // count still drops by 1000 ms per second. It steps by a fixed 1000 rather than
                // rereading the clock.
                while (timeLeftMillis.value > 0) {
                    delay(1000)
                    timeLeftMillis.value -= 1000
                }
            }

            // Worked example: 3_725_400 ms gives 3725 s, so 1 hour, 125 % 60 = 5 seconds and 125 /
            // 60 = 2 minutes, shown as 01:02:05. Negative values clamp to zero, and hours are not
            // capped, so 90_000 s shows 25:00:00.
            val seconds = timeLeftMillis.value.coerceAtLeast(0L) / 1000
            val hours = seconds / 3600
            val minutes = (seconds % 3600) / 60
            val remainingSeconds = seconds % 60

            Text(
                text = String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds),
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.title1
            )
        }
    }
}

@Composable
private fun ColumnScope.FourBookOfferPreGiftView(
    gift: FourthBookOfferUiModel.PreGift,
    onTermsClick: () -> Unit
) {
    LitresSpacer(12.dp)

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Exactly three slots are drawn; covers past index 2 are ignored, and missing ones become
        // numbered placeholders. Example: two covers give cover + cover + "3" = icon.
        repeat(3) { index ->
            gift.covers.getOrNull(index)
                ?.let {
                    BookCoverView(it)
                } ?: BookPlaceHolderView((index + 1).toString())
            // Only the last slot is followed by "=" and the offer icon; the earlier slots get "+".
            if (index == 2) {
                LitresSpacer(8.dp)
                Text(
                    text = "=",
                    color = MaterialTheme.colorScheme.contentGray2,
                    style = LitresTextStyles.bodyL
                )
                LitresSpacer(8.dp)
                Image(
                    painter = painterResource(id = R.drawable.ic_four_book_offer),
                    contentDescription = null,
                )
            } else {
                LitresSpacer(8.dp)
                Text(
                    text = "+",
                    color = MaterialTheme.colorScheme.contentGray2,
                    style = LitresTextStyles.bodyL
                )
                LitresSpacer(8.dp)
            }
        }
    }

    LitresSpacer(12.dp)

    // Only sizes 1 and 2 have their own strings; an empty list, three covers or more all fall to
    // the one_book string.
    val remainingBooksSubtitle = when (gift.covers.size) {
        1 -> R.string.checkout_completion_four_book_offer_subtitle_two_books
        2 -> R.string.checkout_completion_four_book_offer_subtitle_three_books
        else -> R.string.checkout_completion_four_book_offer_subtitle_one_book
    }
    // Same terms span and whole-text tap handling as in the ChooseGift layout.
    Text(
        text = buildAnnotatedString {
            append(stringResource(remainingBooksSubtitle))
            append(" ")
            withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.accentBlueContent)) {
                append(stringResource(R.string.checkout_completion_four_book_offer_terms))
            }
        },
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.bodyM,
        modifier = Modifier.clickable(onClick = onTermsClick)
    )
}
