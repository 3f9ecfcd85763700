/*
 * Composable content lambda for a column that starts DelayedDismissEffect with 300L and a
 * CancelDialogAction built on the captured viewModel. When Compose reports unchanged inputs and
 * allows skipping, the body is skipped; otherwise the effect call is wrapped in trace events only
 * while tracing is active.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

class SsoLoadingSheetLambda(
  val viewModel: BottomSheetDialogHost
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
  override fun invoke(
    p1: ColumnScope,
    p2: Composer,
    p3: Int,
  ) {
    // Skip when the inputs are unchanged and the composer allows skipping
    if ((p3 and 0x51) == 16 && p2.skipping) {
      // Skipping keeps this group's earlier output and does not call DelayedDismissEffect again.
      p2.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        // The key and source string only label the trace section.
        traceEventStart(-1750719318, p3, -1, "sid.sdk.ui.screens.view.sso.loading.LoadingSsoBottomSheetFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (LoadingSsoBottomSheetFragment.kt:50)")
      }
      // A new CancelDialogAction is built on every run that is not skipped.
      DelayedDismissEffect(300L, CancelDialogAction(this.viewModel), p2, 6, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
