/*
 * Draws a 104dp-high tappable teaser card. It is a rounded, gradient-tinted lazy row that holds a
 * single constraint layout with a people image, a close icon and three texts from string
 * resources. The whole row carries the click handler, and no child has a click of its own. The
 * texts are stacked by top padding measured from the parent top (12, 30 and 60dp), not by linking
 * to each other, and they share a 72dp start inset. A preview renders the card with default
 * padding and a no-op click.
 */
package ru.calvovel.android.year.review.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.year.review.R

/**
 * The values padding, zero by default, is applied as the row's content padding, inside the clipped
 * gradient background.
 */
@Composable
fun YearReviewSmallViewHolderLayout(
    values: PaddingValues = PaddingValues(0.dp),
    onClick: () -> Unit
) {
    LitresTheme {
        // Clip comes before background and clickable, so both the gradient and the click feedback
        // follow the 24dp rounded corners. The gradient runs from the same color at 10% alpha to
        // 20% alpha.
        LazyRow(
            contentPadding = values,
            modifier = Modifier
                .fillMaxWidth()
                .height(104.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(brush = Brush.linearGradient(
                    listOf(
                        Color(0xFFB9B2FE).copy(alpha = 0.1f),
                        Color(0xFFB9B2FE).copy(alpha = 0.2f)
                    )
                ))
                .clickable(onClick = onClick)
        ) {
            // There is exactly one item, and fillParentMaxWidth sizes it from the row's available
            // width.
            items(1) {
                ConstraintLayout(
                    modifier = Modifier
                        .height(104.dp)
                        .fillParentMaxWidth()
                ) {
                    // Only four refs are created, and the people image takes none.
                    val (closeRef, title, toplabel, description) = createRefs()
                    // No constraints are given here, so the image's placement is left to
                    // ConstraintLayout's handling of unconstrained children.
                    HumanImage()
                    // The icon is 24dp, sits at the parent's top-end corner with no margin, and
                    // has no click handler of its own.
                    Icon(
                        modifier = Modifier
                            .size(24.dp)
                            .constrainAs(closeRef) {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                            },
                        painter = painterResource(ru.calvovel.android.commons.R.drawable.ic_close_24),
                        contentDescription = "Just a icon, no description",
                        tint = MaterialTheme.colorScheme.contentPrimary
                    )
                    // Padding is applied before constrainAs, so it belongs to the constrained
                    // element. The element sits at the parent's top-start, and its text is drawn
                    // 72dp in from the start and 12dp down.
                    Text(
                        modifier = Modifier
                            .padding(start = 72.dp, top = 12.dp)
                            .constrainAs(toplabel) {
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                            },
                        style = LitresTextStyles.captureS,
                        color = MaterialTheme.colorScheme.contentPrimary,
                        text = stringResource(id = R.string.year_review_brand)
                    )
                    // This text sits 30dp down against the label's 12dp, and only that padding
                    // separates the two.
                    Text(
                        modifier = Modifier
                                .padding(start = 72.dp, top = 30.dp)
                                .constrainAs(title) {
                                    start.linkTo(parent.start)
                                    top.linkTo(parent.top)
                                },
                        style = LitresTextStyles.subhead,
                        color = MaterialTheme.colorScheme.contentPrimary,
                        text = stringResource(id = R.string.review_teaser_title)
                    )
                    // Start and end both link to the parent with fill-to-constraints width, so the
                    // 72dp start padding comes out of the full layout width. Lines therefore wrap
                    // within the parent width minus 72dp, up to two lines.
                    Text(
                            modifier = Modifier
                                .padding(start = 72.dp, top = 60.dp)
                                .constrainAs(description) {
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    top.linkTo(parent.top)
                                    width = Dimension.fillToConstraints
                                },

                            maxLines = 2,
                            style = LitresTextStyles.capture,
                            color = MaterialTheme.colorScheme.contentPrimary,
                            text = stringResource(id = R.string.review_teaser_description)
                    )
                }
            }

        }
    }
}

/**
 * The preview relies on the default zero padding and passes an empty click handler.
 */
@Preview(
    showBackground = true,
)
@Composable
fun YearReviewSmallViewHolderLayoutPreview() {
    YearReviewSmallViewHolderLayout(onClick = {})
}

/**
 * The image fills the height it is given, which is 104dp inside the card, and a null
 * contentDescription leaves it without an accessibility label.
 */
@Composable
fun HumanImage() {
    Image(
        painter = painterResource(id = R.drawable.people_with_stairs),
        contentDescription = null,
        contentScale = ContentScale.Crop,            // crop the image to fill its bounds
        modifier = Modifier.fillMaxHeight()
    )
}
