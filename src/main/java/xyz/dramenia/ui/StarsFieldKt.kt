/*
 * Star-rating field: it wraps StarsFieldKt_Inner in ComposeContainer and hands the rating callback
 * down to StarsFieldColumnContent. Everything runs inside a restart group, so the composer can
 * later recompose this function alone through the registered update scope. Both the outer body and
 * the inner lambda skip when their change flags report no change and the composer allows skipping.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags

public fun StarsField(
  resultCallback: (Int) -> Unit,
  control: Composer,
  index: Int,
) {
  val control2 = control.startRestartGroup(1487709889)

  // Ask the composer about the callback only when the caller did not report its state
  val handlerType = if (index and 14 == 0) {
    // 4 marks the callback as changed and 2 as unchanged; for example, index 0 with an unchanged
    // callback yields 2.
    index or (if (control2.changedInstance(resultCallback)) 4 else 2)
  } else {
    index
  }

  // Under mask 11, exactly 2 means the callback is known unchanged and skipping may happen; 4, or
  // a set 1 or 8 bit, forces composition.
  if ((handlerType and 11 != 2) || !control2.skipping) {
    if (isTraceInProgress()) {
      traceEventStart(
        1487709889,
        handlerType,
        -1,
        "feedback.shared.sdk.ui.pages.fields.stars.compose.StarsFieldCompose (StarsFieldCompose.kt:10)",
      )
    }

    ComposeContainer(
      content = composableLambda(
        composer = control2,
        key = -251203768,
        tracked = true,
      ) { composer: Composer, changed: Int ->
        if (changed and 11 != 2 || !composer.skipping) {
          if (isTraceInProgress()) {
            traceEventStart(
              -251203768,
              changed,
              -1,
              "feedback.shared.sdk.ui.pages.fields.stars.compose.StarsFieldCompose.<anonymous> (StarsFieldCompose.kt:11)",
            )
          }

          StarsFieldKt_Inner(
            modifier = null,
            content = composableLambda(
              composer = composer,
              key = 1308113689,
              tracked = true,
              block = StarsFieldColumnContent(
                changedBits = handlerType,
                ratingListener = resultCallback,
              ),
            ),
            control = composer,
            index = 48,
            masksled = 1,
          )

          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      },
      control = control2,
      index = 6,
    )

    if (isTraceInProgress()) {
      traceEventEnd()
    }
  } else {
    control2.skipToGroupEnd()
  }

  // The recompose lambda calls StarsField again with the original flags, bit 1 forced on, passed
  // through updateChangedFlags.
  control2.endRestartGroup()?.updateScope { composer: Composer, _: Int ->
    StarsField(
      resultCallback = resultCallback,
      control = composer,
      index = updateChangedFlags(index or 1),
    )
  }
}
