package ru.calvovel.android.reader.readernew.ui.components.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.dialog.applyEinkBorder

/**
 * Renders a Dialog strategy as a scrim plus a rounded surface sized by its width and height
 * fractions.
 */
internal class DialogSurfaceContent(
    val dialogStrategy: ReaderScreenDisplayStrategy.Dialog,
    val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The scrim under the surface is drawn by CardContainer, which hosts this content.
        // The same shape is used for the surface and the e-ink border so their outlines match.
        val shape = RoundedCornerShape(20.dp)
        Surface(
            modifier = Modifier
                .fillMaxWidth(dialogStrategy.widthFraction)
                .fillMaxHeight(dialogStrategy.heightFraction)
                .applyEinkBorder(shape),
            shape = shape,
            color = backgroundColor(dialogStrategy),
            content = { content() },
        )
    }
}
