/*
 * Draws an icon from a drawable resource, sized to its content, with a string resource as its
 * accessibility description.
 */
package app.reviews.compose

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

class ReviewIconLambda(
    val iconResId: Int,
    val labelResId: Int,
    val tint: Color?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A null tint falls back to LocalContentColor, so the icon takes the color of its
        // surrounding content.
        Icon(
            painter = painterResource(iconResId),
            contentDescription = stringResource(labelResId),
            modifier = Modifier.wrapContentSize(),
            tint = tint ?: LocalContentColor.current,
        )
    }
}
