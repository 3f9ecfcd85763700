/*
 * Draws a small discount badge with text centered over an orange tag background, in two ways:
 * DiscountLabel lays the text over a fixed 45 by 24 dp drawable, while DrawnDiscountLabel paints
 * discountShape behind the text so the badge width follows the text. Both variants use the same
 * root and text test tags.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.components.ComponentsTestTags.DISCOUNT_IMAGE_TAG
import ru.calvovel.android.design.compose.components.ComponentsTestTags.DISCOUNT_ROOT_TAG
import ru.calvovel.android.design.compose.components.ComponentsTestTags.DISCOUNT_TEXT_TAG
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.color.accentOrangeSurface
import ru.calvovel.android.design.compose.typography.LitresTextStyles

// Label outline with a pointed left edge
internal val discountShape = GenericShape { size, _ ->
    moveTo(size.height / 2, 0f)
    // The point sits half the height in from the left, so at a 24 dp height the slanted edges meet
    // the top and bottom at x = 12 and the tip is at (0, 12).
    lineTo(size.width, 0f)
    lineTo(size.width, size.height)
    lineTo(size.height / 2, size.height)
    lineTo(0f, size.height / 2)
    close()
}

@Composable
fun DiscountLabel(
    modifier: Modifier = Modifier,
    text: String,
) {
    Box(
        modifier
            .testTag(DISCOUNT_ROOT_TAG),
        contentAlignment = Alignment.TopStart,
    ) {
        // The image has a fixed size, but the Box takes its size from its largest child, so text
        // wider than 45 dp widens the Box while the image stays centered.
        Image(
            painter = painterResource(id = R.drawable.bg_discount),
            contentDescription = null,
            modifier = Modifier
                .testTag(DISCOUNT_IMAGE_TAG)
                .align(Alignment.Center)
                .height(24.dp)
                .width(45.dp),
        )
        Text(
            text = text,
            modifier = Modifier
                .testTag(DISCOUNT_TEXT_TAG)
                .align(Alignment.Center),
            color = MaterialTheme.colorScheme.contentOnAccent,

            style = LitresTextStyles.capture,
        )
    }
}

@Composable
fun DrawnDiscountLabel(
    modifier: Modifier = Modifier,
    text: String,
) {
    // Only the height is fixed, so the width wraps the padded text, and the background is filled
    // in discountShape rather than a rectangle.
    Box(
        modifier
            .testTag(DISCOUNT_ROOT_TAG)
            .height(24.dp)
            .background(MaterialTheme.colorScheme.accentOrangeSurface, discountShape),
        contentAlignment = Alignment.Center,
    ) {
        // The start padding is 2 dp larger than the end padding, which gives room for the slanted
        // left edge.
        Text(
            text = text,
            modifier = Modifier
                .testTag(DISCOUNT_TEXT_TAG)
                .padding(start = 6.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),

            color = MaterialTheme.colorScheme.contentOnAccent,

            style = LitresTextStyles.capture,
            maxLines = 1,
        )
    }
}
