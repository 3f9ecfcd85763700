/*
 * Holds one shared composable lambda that draws nothing: when it is allowed to run, it only wraps
 * an empty body in trace events, and otherwise it skips its group.
 */
package ru.calvovel.android.book.promotion.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsPromoNextBookViewKt {
  @Suppress("UNCHECKED_CAST")
  internal val lambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-1984292501, false) { composer: Composer, changed: Int ->
    if (!composer.shouldExecute(changed and 1 != 0, changed and 1)) {
      composer.skipToGroupEnd()
      return@composableLambdaInstance
    }
    if (isTraceInProgress()) {
      // Uses the same key as composableLambdaInstance, so the trace event matches this lambda.
      traceEventStart(-1984292501, changed, -1, "ru.calvovel.android.book.promotion.presentation.compose.ComposableSingletonsPromoNextBookViewKt.lambda.<anonymous> (PromoNextBookView.kt:164)")
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  } as Function2<Composer, Int, Unit>
}
