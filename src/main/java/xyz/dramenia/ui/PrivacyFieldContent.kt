/*
 * Column content for the privacy field. It draws the privacy check component wired to formState,
 * then an error text field, both on the given composer. Trace events bracket this only while
 * tracing is active.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

public class PrivacyFieldContent(
  public val reportModelSideEffect: Int,
  public val formState: (Boolean) -> Unit,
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
          1520946724,
          p3,
          -1,
          "feedback.shared.sdk.ui.pages.fields.privacy.compose.PrivacyFieldCompose.<anonymous>.<anonymous> (PrivacyFieldCompose.kt:11)",
        )
      }

      // Only the bits of the stored flags under mask 14 are forwarded; for example, 22 becomes 6.
      FeedbackPrivacyCheckComponent.render(
        formState = formState,
        control = p2,
        index = reportModelSideEffect and 14,
      )

      FeedbackErrorTextField(
        control = p2,
        index = 0,
      )

      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      p2.skipToGroupEnd()
    }
  }
}
