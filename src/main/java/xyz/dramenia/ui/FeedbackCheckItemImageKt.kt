/*
 * Draws a 24 dp check-mark icon whose look depends on the checked flag. The flag picks two things:
 * the vector's fill color, and which modifier chain wraps the image. Every color comes from
 * LocalFeedbackConfig, so the composable needs a value for that local in scope. The mark is one
 * filled path drawn on an 11 by 9 viewport, so its points are in those units.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.j0
import androidx.compose.foundation.MultiInterfaceSupplier
import androidx.compose.material.zd
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

@Composable
public fun FeedbackCheckItemImage(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
) {
  val config = LocalFeedbackConfig.current
  // When unchecked, the path keeps its shape but gets Color.Unspecified as its fill.
  val fillColor: Color =
      when (checked) {
        true -> config.checkIconColor.toColor()
        false -> Color.Unspecified
      }
  // Both branches build on this, so the caller's modifier comes first and the icon is fixed at 24
  // dp.
  val iconModifier = modifier.size(24.dp)
  val baseModifier =
      if (checked) {
        // Translucent accent around a solid accent core
        val backdropColor =
            Color(android.graphics.Color.parseColor(config.accentColor.withAlpha(77).colorString))
        // The backdrop color's colorString goes through android.graphics.Color.parseColor, which
        // throws IllegalArgumentException on a string it cannot parse.
        MultiInterfaceSupplier.c(
            3f,
            MultiInterfaceSupplier.c(3f, iconModifier, backdropColor.value.toLong()).padding(4.dp),
            config.accentColor.toColor().value.toLong(),
        )
      } else {
        // The 2 dp padding comes before background, so the background fills only the area inside
        // both paddings.
        MultiInterfaceSupplier.c(3f, iconModifier.padding(4.dp), config.outlineColor.toColor().value.toLong())
            .padding(2.dp)
            .background(config.backgroundColor.toColor())
      }

  // The 11 by 9 dp default size matches the viewport, and ContentScale.Inside only scales down, so
  // the mark stays at that size inside the 24 dp box.
  Image(
      imageVector =
          ImageVector.Builder(
                  name = "_03",
                  defaultWidth = 11.dp,
                  defaultHeight = 9.dp,
                  viewportWidth = 11f,
                  viewportHeight = 9f,
              )
              .apply {
                // Check mark outline
                val checkPath = j0.e(3.5f, 7.328f, 0.875f, 4.821f)
                // From (3.5, 7.328) the path runs left to (0, 5.657), down to the tip at (3.5, 9),
                // then up to (11, 1.836).
                checkPath.lineTo(0f, 5.657f)
                checkPath.lineTo(3.5f, 9f)
                checkPath.lineTo(11f, 1.836f)
                // Stroke is null, so the fill color alone decides how the mark is painted.
                addPath(
                    pathData = zd.e(checkPath, 10.125f, 1f, 3.5f, 7.328f),
                    pathFillType = PathFillType.NonZero,
                    name = "",
                    fill = SolidColor(fillColor),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiterLimit = 4f,
                )
              }
              .build(),
      contentDescription = null,
      contentScale = ContentScale.Inside,
      modifier = baseModifier,
  )
}
