/*
 * Draws a selectable surface: it picks a background colour, builds a modifier chain and places the
 * caller's content in a Box. The colour comes from surfaceColorAtElevation, which changes only the
 * theme's surface colour, passing it through the current elevation overlay. The private
 * Modifier.surface extension supplies the shadow, border, background and clip. The class only
 * holds its constructor values, so each call of invoke on one instance draws the same surface.
 */
package androidx.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Content of a selectable surface: the surface background and border with a selectable box
 * around [content].
 */
class SurfaceContentLambda(
    val absoluteElevation: Dp,
    val elevation: Dp,
    val color: Color,
    val border: BorderStroke?,
    val interactionSource: MutableInteractionSource?,
    val modifier: Modifier,
    val shape: Shape,
    val onClick: () -> Unit,
    val content: @Composable () -> Unit,
    val selected: Boolean,
    val enabled: Boolean
) {

    @Composable
    operator fun invoke() {
        // This is read on each composition, so a newly provided overlay recolours the surface;
        // with no overlay the colour is used as given.
        val elevationOverlay = LocalElevationOverlay.current
        val backgroundColor = surfaceColorAtElevation(
            color = color,
            elevationOverlay = elevationOverlay,
            absoluteElevation = absoluteElevation
        )
        // The minimum interactive size comes first, so the surface grows with the touch area.
        // Selectable follows the clip, so its ripple is drawn inside the shape. Because of
        // propagateMinConstraints, the Box passes its minimum size on and the content fills at
        // least that area.
        Box(
            modifier = modifier
                .minimumInteractiveComponentSize()
                .surface(shape, backgroundColor, border, elevation)
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = enabled,
                    onClick = onClick
                ),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}

/** The surface colour raised by the elevation overlay (only for the theme's surface colour). */
@Composable
private fun surfaceColorAtElevation(color: Color, elevationOverlay: ElevationOverlay?, absoluteElevation: Dp): Color =
    if (color == MaterialTheme.colors.surface && elevationOverlay != null) {
        elevationOverlay.apply(color, absoluteElevation)
    } else {
        color
    }

/** Shadow, border, background and clip of a surface, in that order. */
private fun Modifier.surface(shape: Shape, backgroundColor: Color, border: BorderStroke?, elevation: Dp): Modifier =
    this.shadow(elevation, shape, clip = false)
        .then(if (border != null) Modifier.border(border, shape) else Modifier)
        .background(color = backgroundColor, shape = shape)
        .clip(shape)
