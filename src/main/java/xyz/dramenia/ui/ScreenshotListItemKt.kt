package xyz.dramenia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.adaptive.layout.internal.TextJoinAndClipHelper
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * Shows one screenshot thumbnail with a delete button; both taps hand the same imageData back
 * through callbacks.
 */
@Composable
public fun ScreenshotListItem(imageData: ImageData, callbacks: ScreenshotFieldCallbacks) {
  val theme = LocalFeedbackConfig.current
  // The 72dp box leaves 8dp above and beside the 64dp thumbnail, so the close icon can sit on its
  // top-right corner without being clipped.
  Box(
    modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp).size(72.dp),
    contentAlignment = Alignment.TopStart
  ) {
    // The top padding of 8dp pushes the thumbnail down so the close icon at the box's top edge
    // overlaps its corner.
    Image(
      bitmap = imageData.preview.asImageBitmap(),
      contentDescription = null,
      modifier = Modifier
        .padding(top = 8.dp)
        .size(64.dp)
        .shadow(
          4.dp,
          shape = RoundedCornerShape(theme.shapes().radius().dp)
        )
        .clickable(onClick = { callbacks.previewClick(imageData) }),
      contentScale = ContentScale.Crop,
    )
    // Drawn after the thumbnail so it stays on top; the 48dp start padding places it over the
    // thumbnail's right edge.
    Image(
      painter = feedbackIconClose(theme.iconColor()),
      contentDescription = null,
      modifier = TextJoinAndClipHelper.f(Modifier.padding(start = 48.dp), 14)
        .background(theme.backgroundColor().toColor())
        .clickable(onClick = { callbacks.deleteClick(imageData) })
        .padding(4.dp),
      colorFilter = ColorFilter.tint(theme.textColor().toColor())
    )
  }
}
