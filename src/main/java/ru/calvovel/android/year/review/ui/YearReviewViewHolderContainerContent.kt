/*
 * Wraps view-holder content in a rounded orange card with a diagonal gradient. It hands that
 * content a modifier that pins it to the card's bottom-start corner, makes it clickable and insets
 * it by the corner radius.
 */
package ru.calvovel.android.year.review.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import ru.calvovel.android.year.review.ui.views.YearReviewColors

class YearReviewViewHolderContainerContent(
    val contentPadding: PaddingValues,
    val onClick: () -> Unit,
    val content: @Composable (Modifier) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val cornerRadius = 16.dp
        // Padding comes before background, so contentPadding becomes an outer margin around the
        // card rather than space inside it.
        ConstraintLayout(
            modifier = Modifier
                .padding(contentPadding)
                .background(
                    brush = Brush.linearGradient(
                        0.0f to YearReviewColors.darkOrange,
                        1.0f to YearReviewColors.lightOrange
                    ),
                    shape = RoundedCornerShape(cornerRadius)
                )
        ) {
            val contentRef = createRef()
            // clickable is applied before padding, so the 16 dp inset still takes taps. The inset
            // equals the corner radius, which keeps the content clear of the rounded corners.
            content.invoke(
                Modifier
                    .constrainAs(contentRef) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    }
                    .clickable(onClick = onClick)
                    .padding(cornerRadius)
            )
        }
    }
}
