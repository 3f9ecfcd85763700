/*
 * Renders a review-writing screen in Compose: an optional header with a drag handle and the
 * reviewed object's title, a text field, a length counter for reviews that are not chapter
 * reviews, and either a send button or a thank-you block. All state arrives in WriteReviewData,
 * and these composables keep none of their own. Each edit goes out through onUpdateReview, so the
 * caller must feed the new reviewText back or the field will not change. A tap on send hands the
 * current reviewText to onSendReviewClick, and the caller then flips isReviewSent to swap the
 * button for the thank-you text.
 */
package ru.calvovel.android.reviews.ui.compose.write

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.core.models.review.ChapterReviews
import ru.calvovel.android.design.compose.color.getContentGray3
import ru.calvovel.android.design.compose.color.getServicesSuccessContent
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun WriteReviewView(
    writeReviewUiState: WriteReviewData,
    onUpdateReview: (String) -> Unit,
    onSendReviewClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When the title is null, the whole header is skipped, including the drag handle, so the
        // 32dp spacer becomes the first element.
        writeReviewUiState.reviewableObject.reviewableObjectTitle?.let { title ->
            WriteReviewHead(
                title = title,
            )
        }
        LitresSpacer(32.dp)
        WriteReviewBody(
            data = writeReviewUiState,
            onUpdateReview = onUpdateReview,
        )
        // isReviewSent picks the bottom area: before sending it shows the button, and after
        // sending it shows the confirmation texts.
        if (writeReviewUiState.isReviewSent.not()) {
            LitresWeightSpacer(0.dp, 1f)
            // The enabled state comes only from isSendingEnabled, which is computed outside this
            // view. The 50-character minimum shown in the body is not checked here, and the click
            // sends whatever reviewText held at the last recomposition.
            LitresButton(
                text = stringResource(id = R.string.book_card_send_review),
                onClick = {
                    onSendReviewClick.invoke(writeReviewUiState.reviewText)
                },
                enabled = writeReviewUiState.isSendingEnabled,
            )
            LitresSpacer(16.dp)
        } else {
            LitresSpacer(32.dp)
            // The resource id comes from the data, so each kind of reviewable object can supply
            // its own confirmation wording.
            SentReviewText(
                reviewTextResId = writeReviewUiState.reviewTextResIdsData.reviewHasBeenSentResId,
            )
        }
    }
}

/**
 * Three stacked texts: the first two use the success colour, and the last uses the default colour
 * with centred alignment so that wrapped lines stay centred.
 */
@Composable
fun SentReviewText(reviewTextResId: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = reviewTextResId),
            color = MaterialTheme.colorScheme.getServicesSuccessContent(),
            style = LitresTextStyles.bodyL,
        )
        LitresSpacer(32.dp)
        Text(
            text = stringResource(id = R.string.book_card_thanks_for_your_time),
            color = MaterialTheme.colorScheme.getServicesSuccessContent(),
            style = LitresTextStyles.bodyL,
        )
        LitresSpacer(8.dp)
        Text(
            text = stringResource(id = R.string.book_card_thanking_explanation),
            style = LitresTextStyles.bodyL,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun WriteReviewBody(
    data: WriteReviewData,
    onUpdateReview: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // After sending, the field is disabled, so the text stays visible but can no longer be
        // edited. Its height stays between 140dp and 200dp, and longer text scrolls inside the
        // field.
        OutlinedTextField(
            value = data.reviewText,
            onValueChange = onUpdateReview,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 140.dp, max = 200.dp),
            placeholder = { Text(text = stringResource(id = data.reviewTextResIdsData.placeholderResId)) },
            enabled = !data.isReviewSent,
        )
        LitresSpacer(8.dp)
        // chapter review shouldn't have any text requirements
        if (data.reviewableObject !is ChapterReviews) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(id = R.string.book_card_minimum_review_length),
                    style = LitresTextStyles.bodyL,
                )

                // This value is only displayed and does not gate sending. For example, with 12
                // characters typed, the format string gets 12 and 50.
                val minReviewLength = 50
                // length counts UTF-16 code units, so an emoji made of a surrogate pair adds 2 to
                // the count.
                Text(
                    text = stringResource(
                        R.string.review_symbol_count_holder,
                        data.reviewText.length,
                        minReviewLength,
                    ),
                    style = LitresTextStyles.bodyL,
                )
            }
        }
    }
}

@Composable
fun WriteReviewHead(
    title: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Padding comes before size, so the 32x4dp bar sits inside a 20dp-tall slot (12 + 4 + 4).
        // Background comes after size, so only the bar is tinted and the padding is not.
        Box(
            modifier = Modifier
                .padding(
                    top = 12.dp,
                    bottom = 4.dp,
                )
                .size(
                    width = 32.dp,
                    height = 4.dp,
                )
                .background(
                    color = MaterialTheme.colorScheme.getContentGray3(),
                    shape = RoundedCornerShape(size = 28.dp),
                ),
        )
        LitresSpacer(12.dp)
        Text(
            modifier = Modifier.padding(horizontal = 24.dp),
            text = title,
            style = LitresTextStyles.title3,
        )
    }
}
