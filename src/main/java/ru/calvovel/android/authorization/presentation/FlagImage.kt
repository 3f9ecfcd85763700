/*
 * Draws a flag drawable inside a thin gray border with rounded corners. Taps are reported through
 * onClick, with no ripple or other indication. By default the interaction source is remembered per
 * call; a caller can pass its own to watch presses.
 */
package ru.calvovel.android.authorization.presentation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentGray5

@Composable
fun FlagImage(
    @DrawableRes imageRes: Int,
    source: MutableInteractionSource? = remember { MutableInteractionSource() },
    onClick: () -> Unit
) {
    // Modifier order matters: the border is drawn first, and the padding then keeps the image 1 dp
    // inside it. Clickable comes after the padding, so only the area inside that 1 dp ring takes
    // taps.
    Image(
        painterResource(imageRes),
        contentDescription = "flag image",
        modifier = Modifier
            .border(1.dp, MaterialTheme.colorScheme.contentGray5, shape = RoundedCornerShape(2.dp))
            .padding(1.dp)
            .clickable(source, null, onClick = onClick)
    )
}
