/*
 * Draws a tile's title row: a 20 dp star icon, a 6 dp gap from the design system's LitresSpacer,
 * and a bold label in the primary content color. It is written as a class implementing the
 * composable function type that takes a RowScope. An instance can fill any composable RowScope
 * lambda slot, because Kotlin treats (RowScope) -> Unit and RowScope.() -> Unit as the same type.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

class ActiveTileTitleContent : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope,
    ) {
        // The null content description keeps the icon out of accessibility reading, so the label
        // below carries the meaning.
        Image(
            imageVector = ImageVector.vectorResource(id = ru.calvovel.android.subscription.R.drawable.ic_plan_star_blue),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        scope.LitresSpacer(6.dp)
        Text(
            text = stringResource(id = ru.calvovel.android.strings.R.string.change_subscription_plan_tile_title),
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Bold,
            style = LitresTextStyles.bodyM
        )
    }
}
