/*
 * Draws one image from the given drawable resource as a composable callback. It uses the
 * close-button string as its description, is tinted with Color.BlackAndWhite and is rotated by
 * rotationAngle degrees.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sid.sdk.auth.R

class BrowserImageLambda(
    val imageResId: Int,
    val changedFlags: Int,
    val rotationAngle: Float
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        changeFlags: Int
    ) {
        // Padding is applied before rotate, so the icon turns inside the padded area. Rotate
        // changes only the drawing and not the measured size, so wrapContentSize sees the
        // unrotated bounds.
        Image(
            painter = painterResource(
                id = imageResId
            ),
            contentDescription = stringResource(
                id = R.string.sid_close_button_desctiption
            ),
            modifier = Modifier
                .padding(Dimens.iconPadding)
                .rotate(rotationAngle)
                .wrapContentSize(),
            colorFilter = ColorFilter.tint(
                color = Color.BlackAndWhite
            )
        )
    }
}
