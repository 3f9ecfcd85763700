/*
 * Renders a stateless review-writing panel from WriteReviewData. It shows a header with a small
 * bar and the sequence name, then a text field with a character counter, then either a send button
 * or a thank-you message. The caller holds all state. Each edit goes out through onUpdateReview,
 * and the field shows the new text only once the caller passes back an updated writeReviewUiState.
 * A send click hands the current reviewText to onSendReviewClick, and the caller decides when
 * isSendingEnabled and isReviewSent change.
 */
package ru.calvovel.android.sequence.ui.reviews.write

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
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.servicesSuccessContent
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.sequence.R

@Composable
internal fun WriteReviewView(
    writeReviewUiState: WriteReviewData,
    onUpdateReview: (String) -> Unit,
    onSendReviewClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        WriteReviewHead(writeReviewUiState.sequenceName)
        LitresSpacer(32.dp)
        WriteReviewBody(writeReviewUiState, onUpdateReview)
        // isReviewSent picks the branch. False shows the send button, and true replaces it with
        // SentReviewText, so a sent review cannot be submitted again from this view.
        if (writeReviewUiState.isReviewSent.not()) {
            LitresWeightSpacer(0.dp, 1f)
            // The enabled flag comes only from isSendingEnabled, and this view does no length
            // check of its own. Any minimum-length rule must be applied by whoever builds the
            // state.
            LitresButton(
                text = stringResource(id = R.string.book_card_send_review),
                enabled = writeReviewUiState.isSendingEnabled ,
                onClick = {
                    onSendReviewClick(writeReviewUiState.reviewText)
                }
            )
            LitresSpacer(16.dp)
        } else {
            LitresSpacer(32.dp)
            SentReviewText()
        }
    }

}

/**
 * Shows three fixed resource strings. The first two use the success colour, and the third uses the
 * default colour.
 */
@Composable
private fun SentReviewText() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.book_card_review_sent_to_moderation),
            color = MaterialTheme.colorScheme.servicesSuccessContent,
            style = LitresTextStyles.bodyL,
        )
        LitresSpacer(32.dp)
        Text(
            text = stringResource(id = R.string.book_card_thanks_for_your_time),
            color = MaterialTheme.colorScheme.servicesSuccessContent,
            style = LitresTextStyles.bodyL,
        )
        LitresSpacer(8.dp)
        // The column only centres each Text box. TextAlign.Center is what also centres the
        // individual lines when this longer explanation wraps.
        Text(
            text = stringResource(id = R.string.book_card_thanking_explanation),
            textAlign = TextAlign.Center,
            style = LitresTextStyles.bodyL,
        )
    }
}

@Composable
private fun WriteReviewBody(
    writeReviewUiState: WriteReviewData,
    onUpdateReview: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // The value is always reviewText, and onValueChange is passed straight through, so if the
        // caller ignores an update, the typed text does not appear. The field is disabled once the
        // review is sent, which freezes the text. heightIn lets the field grow with content from
        // 140dp up to 200dp.
        OutlinedTextField(
            value = writeReviewUiState.reviewText,
            onValueChange = onUpdateReview,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(140.dp, 200.dp),
            enabled = writeReviewUiState.isReviewSent.not(),
            placeholder = {
                Text(text = "")
            },
        )
        LitresSpacer(8.dp)
        // SpaceBetween puts the minimum-length hint at the start and the counter at the end. The
        // extra 12dp padding adds to the outer column's 16dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.book_card_minimum_review_length),
                style = LitresTextStyles.bodyL,
            )
            // The count is Kotlin's String.length, which counts UTF-16 units, so a character
            // outside the Basic Multilingual Plane, such as many emoji, counts as 2. The number is
            // passed as a format argument to the resource string.
            Text(
                text = stringResource(
                    id = R.string.book_card_review_symbols_count,
                    writeReviewUiState.reviewText.length
                ),
                style = LitresTextStyles.bodyL,
            )
        }
    }
}

@Composable
private fun WriteReviewHead(sequenceName: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before size, so the 12dp top and 4dp bottom gaps lie outside the bar.
        // Background comes after size, so only the 32×4dp area is painted. A 28dp corner radius
        // exceeds half the 4dp height, which makes both ends fully round.
        Box(
            modifier = Modifier
                .padding(0.dp, 12.dp, 0.dp, 4.dp)
                .size(32.dp, 4.dp)
                .background(MaterialTheme.colorScheme.contentGray3, RoundedCornerShape(28.dp))
        )
        LitresSpacer(24.dp)
        Text(
            text = sequenceName,
            modifier = Modifier
                .padding(horizontal = 12.dp),
            style = LitresTextStyles.title3
        )
    }
}
