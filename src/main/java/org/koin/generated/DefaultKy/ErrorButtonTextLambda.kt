package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import sid.sdk.global.models.SIDPreferences

/**
 * Draws the error screen button label from the preferences text, and skips its work when Compose
 * reports nothing to redo.
 */
class ErrorButtonTextLambda(
   private val `$preferences`: SIDPreferences?,
) : Function3<RowScope, Composer, Int, Unit> {
  public override fun invoke(p0: RowScope, p1: Composer, p2: Int): Unit {
    // The body is skipped only when the masked flags equal 16 and the composer is already
    // skipping. skipToGroupEnd must run before the return.
    if ((p2 and 81) == 16) {
      if (p1.skipping) {
        p1.skipToGroupEnd()
        return
      }
    }
    if (isTraceInProgress()) {
      traceEventStart(47187186, p2, -1,
          "sid.sdk.ui.base_components.elements.ErrorScreenType1.<anonymous>.<anonymous> (ErrorScreen.kt:177)")
    }
    // When the preferences, their texts or buttonError is null, the label becomes an empty string.
    TextCollection.errorScreenButtonTextType1(`$preferences`?.texts?.buttonError ?:
        "", null, 0L, 0L, p1, 0, 14)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
