/*
 * Draws a titled, horizontally scrolling row of round color swatches and reports taps back as the
 * swatch's raw color int. PaletteRow turns each int in colors into a ColorDot and highlights the
 * dot whose int equals selectedColor. Nothing here stores the selection, so the highlight moves
 * only when the caller passes a new selectedColor after onSelect. Each ColorDot passes one
 * interaction source to both the click handler and the press-state reader, so a single touch
 * drives the ripple and the shrink animation together.
 */
@file:JvmName("PaletteRowKt")

package ru.calvovel.android.reader.readernew.additional.settings.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
fun PaletteRow(
    title: String,
    colors: List<Int>,
    selectedColor: Int?,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Title text and dot borders both take their colors from the reader theme in the composition.
    val colorsTheme = LocalLitresReaderColors.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
    ) {
        Text(
            text = title,
            color = colorsTheme.primary,
            style = LitresTextStyles.bodyL
        )
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(RowSpacing)
        ) {
            // Items have no key, so they are tracked by position. A null selectedColor highlights
            // no dot, and a repeated int highlights every copy. Color(Int) reads the int as ARGB,
            // so 0xFF000000 gives opaque black and 0xFF000000 == selectedColor marks that dot.
            items(colors) { colorInt ->
                ColorDot(
                    color = Color(colorInt),
                    isSelected = colorInt == selectedColor,
                    onClick = { onSelect(colorInt) }
                )
            }
        }
    }
}

@Composable
private fun ColorDot(
    color: Color,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val themeColors = LocalLitresReaderColors.current

    // A selected dot gets the accent border and any other dot gets the light gray one.
    val borderColor = when{
        isSelected -> themeColors.accent
        else -> themeColors.grayLight
    }
    val borderWidth = if (isSelected) SelectedBorderWidth else BorderWidth

    // This is remembered so the same source survives recomposition. A new source on each pass
    // would drop the pressed state in the middle of a touch.
    val interactionSource = remember { MutableInteractionSource() }
    // The ripple is unbounded, but its radius of DotSize / 2 (16dp) matches the dot's own radius.
    val rippleIndication = ripple(bounded = false, radius = DotSize / 2)
    val isPressed by interactionSource.collectIsPressedAsState()

    // While the dot is pressed it springs toward 0.88, so a 32dp dot looks about 28dp. On release
    // it springs back to 1.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.88f else 1f,
        animationSpec = spring(stiffness = 400f),
        label = "ColorDotScale"
    )

    // Scale comes first so the fill, border and ripple all shrink together. It changes only
    // drawing, not layout size, so neighboring dots do not move. The clip comes before clickable,
    // so the ripple stays inside the circle.
    Box(
        modifier = Modifier
            .scale(scale)
            .size(DotSize)
            .clip(CircleShape)
            .background(color, CircleShape)
            .border(borderWidth, borderColor, CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                role = Role.Button,
                onClick = onClick
            )
    )
}
/**
 * This sets both the dot's diameter and, through the ripple radius, the size of the touch
 * feedback.
 */
private val DotSize = 32.dp
private val RowSpacing = 12.dp
/**
 * The selected border is twice as thick as the normal one. Both are drawn inside the dot's fixed
 * size.
 */
private val SelectedBorderWidth = 2.dp
private val BorderWidth = 1.dp
