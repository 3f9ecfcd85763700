/*
 * Renders a review's body text collapsed to five lines, with a fading gradient and a "read more"
 * link while the text overflows. Expansion and overflow flags live in ReviewTextUiState, which the
 * caller owns. The text layout reports overflow back through onChangeCanTextExpand, the caller
 * updates canTextExpand, and the next composition shows or hides the gradient and link.
 */
package ru.calvovel.android.reviews.ui.compose.item

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reviews.ui.compose.ReviewType
import ru.calvovel.android.strings.R

@Composable
fun ReviewText(
    reviewId: Long,
    reviewTextUiState: ReviewTextUiState,
    reviewType: ReviewType,
    onExpandClick: (reviewId: Long, reviewType: ReviewType) -> Unit,
    onChangeCanTextExpand: (reviewId: Long, canExpand: Boolean, reviewType: ReviewType) -> Unit,
) {
    // The gradient runs from the primary content colour into the accent background, so the clipped
    // tail of the text fades out.
    val brushColors = listOf(
        MaterialTheme.colorScheme.contentPrimary,
        MaterialTheme.colorScheme.backgroundAccentNew
    )
    // Keeps the latest text layout across recompositions; only its height is read, to place where
    // the gradient starts.
    val textLayoutResult: MutableState<TextLayoutResult?> = remember {
        mutableStateOf(null)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uses the blocked-text resource when text is null, and the generic loading error when
        // neither is set.
        val text: String = reviewTextUiState.text
            ?: stringResource(reviewTextUiState.blockedTextResId ?: R.string.error_loading_data)
        val brush = if (reviewTextUiState.canTextExpand) {
            // The gradient begins at 70% of the laid-out height, so text 200 px tall starts fading
            // at 140 px. Before the first layout the height is 0, so the fade starts at the top.
            Brush.verticalGradient(
                colors = brushColors,
                startY = (textLayoutResult.value?.size?.height ?: 0) * 0.7f
            )
        } else null

        val textStyle = LitresTextStyles.bodyL.copy(brush = brush)
        // Collapsed text shows five lines; expanding removes the limit.
        val maxLines = if (reviewTextUiState.isExpanded) Int.MAX_VALUE else 5

        Text(
            text = text,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            // Keeps the last layout for the gradient and reports whether the text can be expanded
            onTextLayout = { result ->
                textLayoutResult.value = result
                if (result.hasVisualOverflow != reviewTextUiState.canTextExpand) {
                    // This is called only when the measured overflow disagrees with the state, so
                    // later layouts stay quiet once the caller updates canTextExpand. Expanded
                    // text stops overflowing and reports false.
                    onChangeCanTextExpand(reviewId, result.hasVisualOverflow, reviewType)
                }
            },
            style = textStyle
        )

        // The link uses the same flag as the gradient, so both appear and disappear together.
        if (reviewTextUiState.canTextExpand) {
            LitresSpacer(4.dp)

            Text(
                text = stringResource(id = R.string.read_more),
                modifier = Modifier
                    .clickable(
                        onClick = { onExpandClick(reviewId, reviewType) }
                    ),
                color = MaterialTheme.colorScheme.accentBlueContent,
                fontWeight = FontWeight.Medium,
                style = LitresTextStyles.bodyL
            )
        }
    }
}
