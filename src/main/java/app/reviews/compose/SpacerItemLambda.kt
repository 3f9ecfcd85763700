/*
 * Dispatches on `$id` to one of three bodies, casting its untyped arguments to the types each body
 * needs. A wrong type fails the cast. Id 0 is a no-op callback taking (Long, Boolean, ReviewType).
 * Id 1 and every other id compose a LitresSpacer in a LazyItemScope, of 16.dp and 12.dp
 * respectively, each with its own trace key.
 */
package app.reviews.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import app.di.callComposable
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.reviews.ui.compose.ReviewType

class SpacerItemLambda(val `$id`: Int): Function3<Any?, Any?, Any?, Unit> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    // Any id other than 0 or 1 falls through to aboutSequenceSpacer.
    when (`$id`) {
      0 -> ignoreReviewEvent(
        value = p1 as Long,
        flag = p2 as Boolean,
        type = p3 as ReviewType,
      )
      1 -> couponRedeemedSpacer(
        scope = p1 as LazyItemScope,
        composer = p2 as Composer,
        changed = p3 as Int,
      )
      else -> aboutSequenceSpacer(
        scope = p1 as LazyItemScope,
        composer = p2 as Composer,
        changed = p3 as Int,
      )
    }
  }

  // No-op callback: the arguments are only type-checked.
  private fun ignoreReviewEvent(
    value: Long,
    flag: Boolean,
    type: ReviewType,
  ) {
  }

  private fun couponRedeemedSpacer(
    scope: LazyItemScope,
    composer: Composer,
    changed: Int,
  ) {
    var change = changed
    // When bits 1–2 are both zero, the caller gave no info about scope. The composer then compares
    // it: 0b0100 if it changed, 0b0010 if not. Example: changed=0 with an unchanged scope gives
    // change=2.
    if (change and 0b0110 == 0) {
      change = change or if (composer.changed(scope)) 0b0100 else 0b0010
    }
    // 0x13 masks bits 0, 1 and 4. Example: change=18 gives 18, so the composer may skip; change=20
    // (scope changed) gives 16, which is not 18, so the spacer is recomposed.
    if (composer.shouldExecute(change and 0x13 != 18, change and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(
          -1455789149,
          change,
          -1,
          "ru.calvovel.android.features.coupons.ui.layouts.ComposableSingletons${'$'}CouponRedeemedLayoutKt" +
              ".lambda\$-1455789149.<anonymous> (CouponRedeemedLayout.kt:73)"
        )
      }
      // Forwards the scope bits 1–3 and ORs in 0x30. Example: change=18 gives 18 and 14 = 2, or 48
      // = 50.
      callComposable(composer, change and 0b1110 or 0x30) { scope.LitresSpacer(
        16.dp,
      ) }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }

  /**
   * Same flow as couponRedeemedSpacer; only the trace key and the 12.dp height differ.
   */
  private fun aboutSequenceSpacer(
    scope: LazyItemScope,
    composer: Composer,
    changed: Int,
  ) {
    var change = changed
    if (change and 0b0110 == 0) {
      change = change or if (composer.changed(scope)) 0b0100 else 0b0010
    }
    if (composer.shouldExecute(change and 0x13 != 18, change and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(
          303789394,
          change,
          -1,
          "ru.calvovel.android.sequence.ui.sequence.ComposableSingletons${'$'}AboutSequenceScreenKt" +
              ".lambda\$303789394.<anonymous> (AboutSequenceScreen.kt:75)"
        )
      }
      callComposable(composer, change and 0b1110 or 0x30) { scope.LitresSpacer(
        12.dp,
      ) }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
