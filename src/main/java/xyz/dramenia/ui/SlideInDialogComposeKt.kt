/*
 * Lays out slide-in dialog content over a dialog background, inside a sheet with rounded top
 * corners and square bottom corners. The corner radius and background color come from the feedback
 * config read through LocalFeedbackConfig, and nested scroll is passed on to the host view system.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp

@Composable
@Suppress("FunctionName")
public fun SlideInDialogCompose(content: @Composable () -> Unit) {
    // Reading the current config here ties this composable to LocalFeedbackConfig, so it
    // recomposes when a different config is provided.
    val config = LocalFeedbackConfig.current
    Box(
        modifier = Modifier
            .padding(top = 6.dp)
    ) {
        // Drawn first in the outer Box, so the sheet below stacks on top of it.
        DialogBackground()
        // The remembered interop connection lets scrolling inside the content take part in nested
        // scrolling of an enclosing View hierarchy.
        val nestedScrollConnection = rememberNestedScrollInteropConnection()
        // drawBehind runs before background in the chain, so the shadow is painted under the
        // sheet's fill. The shadow and the top corners use the same cornerRadius, so their
        // outlines match; for example, a radius of 16 gives 16 dp top corners and a 16 dp shadow
        // radius.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .nestedScroll(connection = nestedScrollConnection)
                // soft shadow cast above the rounded top edge
                .drawBehind(
                    ShadowDrawer(
                        shadowColor = DefaultShadowColor,
                        alpha = 0.2f,
                        blur = 4.dp,
                        offsetX = 0.dp,
                        offsetY = (-2).dp,
                        borderRadius = config.dialogShape().cornerRadius().dp
                    )
                )
                .background(
                    shape = RoundedCornerShape(
                        topStart = config.dialogShape().cornerRadius().dp,
                        topEnd = config.dialogShape().cornerRadius().dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    ),
                    color = config.backgroundColor().toColor()
                )
        ) {
            // The content sits inside the sheet, so it scrolls through the nested scroll
            // connection and is drawn over the rounded background.
            content()
        }
    }
}
