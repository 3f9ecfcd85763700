/*
 * Runs one of two three-argument bodies chosen by caseIndex. Case 0 wraps a composable content
 * lambda and follows Compose's changed-bitmask protocol. It first decides whether the lambda
 * changed, then either runs the lambda with tracing or skips the group. The other branch only
 * casts its arguments to String, String and Int.
 */
package androidx.compose.foundation.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class ComposableSlotCaseFunction3(val caseIndex: Int) : (Any?, Any?, Any?) -> Any? {

    // Each case is a separate lambda body, selected by caseIndex.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val function = p1 as Function2<*, *, *>
                val composer = p2 as Composer
                var intValue = p3 as Int
                // When the first parameter's bits are unset, its stability is unknown, so it is
                // compared with changedInstance: 4 means changed and 2 means the same. For
                // example, a mask of 0 with an unchanged lambda becomes 2.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.changedInstance(function)) 4 else 2)
                }
                // The body is skipped only when the bits under 0x13 equal 18: for example, a mask
                // of 18 skips, while 19 (force bit set) or 20 runs. Only the first parameter's
                // bits (and 0xe) are forwarded to the content.
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -665310900,
                            intValue,
                            -1,
                            "androidx.compose.foundation.text.ComposableSingletons\$BasicTextFieldKt.lambda\$-665310900.<anonymous> (BasicTextField.kt:989)"
                        )
                    }
                    (function as (Composer, Int) -> Unit).invoke(composer, intValue and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps this group's earlier output in the composition.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Every index other than 0 only type-checks its three arguments and returns Unit.
                p1 as String
                p2 as String
                p3 as Int
                Unit
            }
        }
    }
}
