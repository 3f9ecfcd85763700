/*
 * Draws a 56 dp circular button in the given color with a small shadow and a centered image, and
 * calls onClick when it is tapped.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
public fun FeedbackTakeDialogRoundButton(
    color: IntValueSource,
    imageVector: ImageVector,
    onClick: () -> Unit
) {
    // Modifiers apply in order: the shadow and the circular background come before clickable, and
    // size comes last and fixes the box at 56 dp. The color's intValue is converted with
    // Color(Int), so it is read as a packed ARGB value.
    Box(
        modifier = Modifier
            .shadow(
                elevation = 2.dp,
                shape = CircleShape
            )
            .background(color = Color(color.intValue), shape = CircleShape)
            .clickable(
                onClick = onClick
            )
            .size(size = 56.dp),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription means accessibility services get no label for the image.
        Image(imageVector = imageVector, contentDescription = null)
    }
}
