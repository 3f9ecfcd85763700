/*
 * Draws a row of tappable color squares and marks one of them as selected. ColorPalette goes
 * through the colors in order and passes each to ColorDot, flagging it as selected when its
 * position equals selectedIndex. A tap reports that position through onSelect, so the caller owns
 * the selection and must pass the new index back in to move the highlight. ColorDot paints itself
 * in drawBehind and adds rounded corners and an outer ring only when selected.
 */
package ru.calvovel.android.reader.readernew.ui.components.color

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Opaque ARGB values. Selection is reported as an index into whichever list is passed, so the
 * order of these entries matters.
 */
val PaletteColors = listOf(
    Color(0xFFFFDB4D),
    Color(0xFF4DD47A),
    Color(0xFF4DBBFF),
    Color(0xFFFF6B6B),
    Color(0xFFC08AFF)
)

@Composable
fun ColorPalette(
    colors: List<Color>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    itemSize: Dp = 24.dp,
    borderWidth: Dp = 28.dp,
    itemSpacing: Dp = 8.dp,
    cornerRadius: Dp = 3.dp,
    borderColor: Color = Color.White
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        // An index outside the list, such as -1, leaves every dot unselected. Dots are keyed by
        // position, so each slot keeps its remembered state even when the colors at those
        // positions change.
        colors.forEachIndexed { index, color ->
            key(index) {
                ColorDot(
                    color = color,
                    selected = index == selectedIndex,
                    size = itemSize,
                    backgroundSize = borderWidth,
                    cornerRadius = cornerRadius,
                    borderColor = borderColor,
                    onClick = { onSelect(index) }
                )
            }
        }
    }
}

@Composable
fun ColorDot(
    color: Color,
    selected: Boolean,
    size: Dp,
    backgroundSize: Dp,
    cornerRadius: Dp,
    borderColor: Color,
    onClick: () -> Unit
) {
    // Remembered once per dot so the same source survives recomposition. With indication null,
    // pressing draws no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .size(size)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .drawBehind {
                // Fills the whole box. Selection changes the shape as well as adding a ring,
                // because the corner radius goes from zero to cornerRadius.
                drawRoundRect(
                    color = color,
                    cornerRadius = if (selected) {
                        CornerRadius(cornerRadius.toPx())
                    } else {
                        CornerRadius.Zero
                    }
                )

                if (selected) {
                    // The stroke straddles the rectangle edge, half its width on each side. The
                    // rectangle sits half a stroke outside the dot, so the ring runs from the
                    // dot's edge out to backgroundSize.
                    val ringWidth = (backgroundSize.toPx() - size.toPx()) / 2f
                    // With the defaults (24 dp dot, 28 dp background), ringWidth is 2 dp. The
                    // rectangle is 26 dp wide and spans -1 to 25, and its stroke covers -2 to 26,
                    // which is a 28 dp square around the dot. Nothing clips it, so it reaches 2 dp
                    // past the box into the item spacing on each side.
                    drawRoundRect(
                        color = borderColor,
                        size = Size(size.toPx() + ringWidth, size.toPx() + ringWidth),
                        style = Stroke(
                            width = ringWidth
                        ),
                        cornerRadius = CornerRadius(0f),
                        topLeft = Offset(x = -ringWidth / 2f, y = -ringWidth / 2f)
                    )
                }
            }
    )
}
