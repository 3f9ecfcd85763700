/*
 * Draws the title row of a tile for a planned plan change: a refresh icon tinted with the accent
 * blue content color, a 6 dp spacer and a bold label in the primary content color. It is a class
 * implementing the composable RowScope function type, so an instance fits a RowScope content slot.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

class PlannedTileTitleContent : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope,
    ) {
        // Unlike the star in ActiveTileTitleContent, this icon has no size modifier, so the vector
        // is drawn at its own intrinsic size. The tint recolors the drawable with the theme's
        // accent blue.
        Image(
            imageVector = ImageVector.vectorResource(id = ru.calvovel.android.design.R.drawable.ic_refresh_20_blue),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.accentBlueContent)
        )
        scope.LitresSpacer(6.dp)
        Text(
            text = stringResource(id = ru.calvovel.android.strings.R.string.change_subscription_plan_planned_tile_title),
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Bold,
            style = LitresTextStyles.bodyM
        )
    }
}
