/*
 * Renders the inner row of an outlined button in one of two modes. While loading, it shows a
 * loader indicator. Otherwise it shows an optional leading icon followed by the caller's content,
 * either alone in a height-floored box or stacked above a small caption. The row scope is passed
 * in so the spacer after the icon can be placed. Icon and caption colours switch between
 * contentColor and disabledContentColor of the same ButtonColors, depending on enabled.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.alsSiriusFontFamily

private class OutlinedLitresButtonContent(
    private val loading: Boolean,
    private val minHeight: Dp,
    private val icon: Painter?,
    private val colors: ButtonColors,
    private val enabled: Boolean,
    private val text: String?,
    private val loader: ButtonLoader,
    private val type: ButtonType,
    private val content: @Composable () -> Unit,
) : @Composable ((RowScope) -> Unit) {
    @Composable
    override fun invoke(scope: RowScope) {
        // While loading, the icon, caption and content are all dropped. Only the loader is drawn,
        // centered in a box at least minHeight tall so the button keeps its height.
        if (loading) {
            Box(
                modifier = Modifier
                    .requiredHeightIn(minHeight),
                contentAlignment = Alignment.Center,
            ) {
                // Spinner and LinearLoader are matched as single values. LinearLoaderWithProgress
                // is matched by type, so its progress can be read through the smart cast on the
                // stable loader property.
                when (loader) {
                    ButtonLoader.Spinner -> spinnerLoader(type)
                    ButtonLoader.LinearLoader -> buttonProgressIndicator(type)
                    is ButtonLoader.LinearLoaderWithProgress -> buttonProgressIndicatorWithProgress(type = type, progress = loader.progress)
                }
            }
        } else {
            // The icon is decorative, with no content description. The 8 dp gap is added only when
            // an icon exists.
            icon?.let {
                Icon(
                    painter = it,
                    contentDescription = null,
                    tint = if (enabled) colors.contentColor else colors.disabledContentColor,
                )

                scope.LitresSpacer(8.dp)
            }

            // Without a caption, content alone is centered in a box of at least minHeight. With a
            // caption, the column has no height floor.
            if (text == null) {
                Box(
                    modifier = Modifier
                        .requiredHeightIn(minHeight),
                    contentAlignment = Alignment.Center,
                ) {
                    content()
                }
            } else {
                // An explicitly provided alignment wins; otherwise centered without an icon and start-aligned next to one
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = LocalButtonTextAlignment.current ?: if (icon == null) Alignment.CenterHorizontally else Alignment.Start,
                ) {
                    content()

                    // The caption sits below content in the current content colour, with alpha set
                    // to 0.7, at 12 sp medium weight with a 16 sp line height.
                    Text(
                        text = text,
                        color = (if (enabled) colors.contentColor else colors.disabledContentColor).copy(0.7f),
                        fontWeight = FontWeight.Medium,
                        fontSize = 12.sp,
                        letterSpacing = 0.4.sp,
                        lineHeight = 16.sp,
                        fontFamily = alsSiriusFontFamily,
                    )
                }
            }
        }
    }
}
