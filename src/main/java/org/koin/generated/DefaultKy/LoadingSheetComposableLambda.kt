/*
 * Compose content lambda that draws LoadingSheet.Sheet with a nested SsoLoadingSheetLambda bound
 * to the navigator, bracketed by optional trace events.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

public class LoadingSheetComposableLambda(
    public val navigator: BottomSheetDialogHost,
) : Function2<androidx.compose.runtime.Composer, kotlin.Int, kotlin.Unit> {
    public override fun invoke(p0: androidx.compose.runtime.Composer, p1: kotlin.Int) {
      // The body is skipped only when p1 masked by 0xb equals 2 and the composer allows skipping.
      // For example, p1 = 2 skips (2 and 0xb = 2), while p1 = 3 runs because 3 and 0xb = 3.
      if (p1 and 0xb != 2 || !p0.skipping) {
          if (isTraceInProgress()) {
              traceEventStart(-1525459623, p1, -1,
                  "sid.sdk.ui.screens.view.sso.loading.LoadingSsoBottomSheetFragment.onCreateView.<anonymous>.<anonymous> (LoadingSsoBottomSheetFragment.kt:49)")
          }
          LoadingSheet. Sheet(null, 0L, 0.0F, false, 0L,
                                       composableLambda(p0, -1750719318, true,
                                                SsoLoadingSheetLambda(this.navigator)),
                                       p0, 196608, 31)
          // End is checked the same way as start, so trace events stay paired whenever tracing is
          // active.
          if (isTraceInProgress()) {
              traceEventEnd()
          }
      } else { p0.skipToGroupEnd() }
       return Unit

    }
}
