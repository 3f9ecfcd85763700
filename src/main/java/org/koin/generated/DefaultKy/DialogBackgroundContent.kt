/*
 * Draws a bottom-sheet dialog through explicit Composer calls. DialogBackgroundContent skips when
 * allowed. Otherwise it calls SheetContainer with the sheet background colour, corner radius
 * Dimens.B0 and a NativeDialogContent lambda bound to owner. SheetContainer and invokeComposable
 * turn that Composer-form call back into a call of the composable BottomSheetContainer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp

class DialogBackgroundContent(
  val owner: BottomSheetFragment,
): (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    // Skips only when p2 masked with 0xb equals 0x2 and the composer reports skipping; any other
    // flags draw the sheet again.
    if ((p2 and 0xb) == 0x2 && p1.skipping) {
      p1.skipToGroupEnd()
    } else {
      // Start and end events are each guarded by isTraceInProgress, so they are only emitted while
      // tracing is active.
      if (isTraceInProgress()) {
        traceEventStart(
          1659013920,
          p2,
          -1,
          "sid.sdk.ui.screens.view.elk.fragment.NativeDialogFragment.onCreateView.<anonymous>.<anonymous> (NativeDialogFragment.kt:57)",
        )
      }
      SheetContainer(
        modifier = Modifier.background(Color.BottomSheetBackground(p1)),
        cornerRadius = Dimens.B0,
        dragIndicatorVisible = true,
        content = composableLambda(
          p1,
          1243417519,
          true,
          NativeDialogContent(
            owner,
          ),
        ),
        composer = p1,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}

/**
 * Composer-form call of [BottomSheetContainer]: the drag indicator is shown when
 * [dragIndicatorVisible] is set, and [content] runs inside the sheet column.
 */
internal fun SheetContainer(
  modifier: Modifier,
  cornerRadius: Dp,
  dragIndicatorVisible: Boolean,
  content: Function3<ColumnScope, Composer, Int, Any?>,
  composer: Composer,
) {
  invokeComposable(composer) {
    // dragIndicatorVisible is passed on as isScrollable.
    BottomSheetContainer(
      modifier = modifier,
      cornerRadius = cornerRadius,
      isScrollable = dragIndicatorVisible,
    ) {
      // Calls the passed lambda with the sheet column as receiver, the composer current at that
      // point, and 0 as flags.
      content(this, currentComposer, 0)
    }
  }
}

/**
 * Composer-form read of the composable [Color.Companion.BottomSheetBackground] getter.
 */
internal fun Color.Companion.BottomSheetBackground(composer: Composer): Color =
  (@Composable { Color.BottomSheetBackground } as (Composer, Int) -> Color)(composer, 0)

/**
 * Runs a composable lambda by casting it to its Composer-taking form and passing 0 as flags.
 */
private fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
  (content as (Composer, Int) -> Unit)(composer, 0)
}
