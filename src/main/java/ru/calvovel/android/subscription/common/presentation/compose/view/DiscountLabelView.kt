/*
 * Draws a discount badge: an orange-tinted vector shape with a text label centered over it. A
 * given percent picks the long shape and a "-N%" label, while null picks the short shape and a
 * bare "%".
 */
package ru.calvovel.android.subscription.common.presentation.compose.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getAccentOrangeContent
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.common.R

@Composable
fun DiscountBadgeView(
    modifier: Modifier = Modifier,
    discountPercent: Int? = null
) {
    // requiredWidth(IntrinsicSize.Min) sizes the box to the smallest intrinsic width of its
    // children, ignoring the parent's width constraints, so the badge never stretches.
    Box(
        modifier = modifier.requiredWidth(IntrinsicSize.Min),
        contentAlignment = Alignment.Center
    ) {
        // Only null picks the short shape, so a discount of 0 still gets the long shape and reads
        // "-0%".
        val vector = if(discountPercent != null) R.drawable.ic_discount_label_long else R.drawable.ic_discount_label_short

        Icon(
            imageVector = ImageVector.vectorResource(id = vector),
            contentDescription = null,
            tint = getAccentOrangeContent(colorScheme = MaterialTheme.colorScheme)
        )

        // For example, discountPercent = 30 gives "-30%", and null gives "%".
        val discountText = if (discountPercent != null) {
            "-$discountPercent%"
        } else {
            "%"
        }

        // Box draws its children in order, so this text sits on top of the icon; the 4.dp start
        // padding moves it right of the exact center.
        Text(
            modifier = Modifier
                .padding(
                    start = 4.dp
                ),
            text = discountText,
            color = getContentOnAccent(colorScheme = MaterialTheme.colorScheme),
            style = LitresTextStyles.capture
        )
    }
}
