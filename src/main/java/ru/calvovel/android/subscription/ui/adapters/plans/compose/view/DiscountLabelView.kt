/*
 * Draws a discount badge as a theme-tinted label icon with text layered on top, both centered in a
 * Box. A non-null discount selects the long icon and text such as "-15%". A null discount selects
 * the short icon and a bare "%".
 */
package ru.calvovel.android.subscription.ui.adapters.plans.compose.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getAccentOrangeContent
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R

@Composable
fun DiscountBadgeView(
    modifier: Modifier = Modifier,
    discount: Int? = null
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The icon is decorative, so it has no content description, and its tint comes from the
        // theme's orange accent.
        Icon(
            painter = painterResource(id = if (discount != null) R.drawable.ic_discount_label_long else R.drawable.ic_discount_label_short),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.getAccentOrangeContent()
        )

        // Drawn after the icon, the text sits over it, shifted 4 dp from the start edge.
        Text(
            modifier = Modifier.padding(start = 4.dp),
            text = if (discount != null) "-$discount%" else "%",
            style = LitresTextStyles.capture,
            color = MaterialTheme.colorScheme.getContentOnAccent(),
        )
    }
}
