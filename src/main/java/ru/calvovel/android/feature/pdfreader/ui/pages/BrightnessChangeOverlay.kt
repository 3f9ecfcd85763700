/*
 * Draws a brightness readout as a dark translucent strip centered on the screen, with a brightness
 * icon followed by the value as a percentage. The caller passes a plain integer. It is printed
 * unchanged, so 75 shows as "75%", and nothing is clamped here.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun BrightnessChangeOverlay(
    brightness: Int
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // align(Center) overrides the Box's TopStart alignment. Padding comes before background,
        // so the 6.dp ring stays transparent and the black 0.8 alpha fill covers only the inner
        // area.
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(6.dp)
                .background(Color.Black.copy(alpha = 0.8f)),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Size is set before padding, so the 42.dp box leaves a 26.dp square for the glyph.
            // CenterVertically here overrides the Row's Top alignment.
            Icon(
                modifier = Modifier
                    .size(42.dp)
                    .align(Alignment.CenterVertically)
                    .padding(8.dp),
                tint = LitresColors.SatGray120,
                imageVector = ImageVector.vectorResource(R.drawable.light_dark_vector),
                contentDescription = null,
            )
            // Its end padding gives the strip an 8.dp right margin. The icon's own padding
            // supplies the left one.
            Text(
                text = "${brightness}%",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 8.dp),
                color = Color.White,
                style = LitresTextStyles.title3,
            )
        }
    }
}
