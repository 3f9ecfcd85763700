/*
 * Adapts a DialogController to a composable lambda: when invoked with a Composer, it either emits
 * dialog.content between optional trace events or skips the group.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

class PopupDialogContent(@JvmField val dialog: DialogController) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, it: Int) {
    // With it = 2, it and 11 is 2, so a skipping composer jumps to the group end; with it = 3, the
    // mask gives 3 and the content is always recomposed.
    if (it and 11 != 2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-1623838269, it, -1, "feedback.shared.sdk.ui.dialogs.popup.PopupDialog.show.<anonymous>.<anonymous>.<anonymous> (PopupDialog.kt:27)")
      }

      dialog.content(composer, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
