/*
 * Column content for the screenshot field. It draws a header, the screenshot buttons, a list
 * header and the screenshot list, in that order, on one composer. The shared screenshots list and
 * formState callbacks reach both the buttons and the list, while the list header receives only the
 * screenshots.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

public class ScreenshotFieldContent(
  public val viewModelType: Int,
  public val screenshots: SnapshotStateList<ImageData>,
  public val formState: ScreenshotFieldCallbacks,
) : Function3<ColumnScope, Composer, Int, Unit> {
  override fun invoke(
    p1: ColumnScope,
    p2: Composer,
    p3: Int,
  ) {
    // Skip only when nothing changed and the composer allows skipping
    if ((p3 and 81 != 16) || !p2.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -1823689432,
          p3,
          -1,
          "feedback.shared.sdk.ui.pages.fields.screenshot.compose.ScreenshotFieldCompose.<anonymous>.<anonymous> (ScreenshotFieldCompose.kt:17)",
        )
      }

      FeedbackHeaderText.render(
        control = p2,
        index = 0,
      )

      // Mask 126 keeps the low flag bits; for example, 200 and 126 is 72.
      ScreenshotButtons(
        formState = formState,
        screenshots = screenshots,
        control = p2,
        index = viewModelType and 126,
      )

      // Shifting right by 3 before masking forwards a different slot of the stored flags; for
      // example, 48 shr 3 is 6, and 6 and 14 is 6.
      FeedbackScreenshotListHeader.render(
        screenshots = screenshots,
        control = p2,
        index = viewModelType shr 3 and 14,
      )

      screenshotList(
        formState = formState,
        screenshots = screenshots,
        control = p2,
        index = viewModelType and 126,
      )

      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      p2.skipToGroupEnd()
    }
  }
}
