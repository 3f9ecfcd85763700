/*
 * Holds three unrelated three-argument bodies behind one function object, picked by caseIndex when
 * invoke runs. Case 0 only checks the argument types, case 1 reads the end-side horizontal inset
 * for the current layout direction, and any other index builds a menu transition animation spec
 * inside a composer replace group. Each body casts its arguments first, so a caller passing the
 * wrong types gets a ClassCastException.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Runs one of several three-argument lambda bodies, chosen by caseIndex.
class GestureLambdaFunction3(
    @JvmField val caseIndex: Int
) : ((Any?, Any?, Any?) -> Any?) {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The casts reject wrong argument types; nothing else happens and Unit is
                // returned.
                p1 as PointerInputChange
                p2 as PointerInputChange
                p3 as Offset
                return Unit
            }
            1 -> {
                val insets = p1 as WindowInsets
                val layoutDirection = p2 as LayoutDirection
                val density = p3 as Density
                // The end side is on the left in RTL and on the right in LTR, so the inset
                // returned is always the end-side one.
                val result = if (layoutDirection == LayoutDirection.Rtl) {
                    insets.getLeft(density, layoutDirection)
                } else {
                    insets.getRight(density, layoutDirection)
                }
                return result
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val segment = p1 as Transition.Segment<Boolean>
                val composer = p2 as Composer
                val changed = p3 as Int
                // This group must be closed by endReplaceGroup below on every path, or the
                // composer's group stack is left unbalanced.
                composer.startReplaceGroup(445475263)
                if (isTraceInProgress()) {
                    traceEventStart(
                        445475263,
                        changed,
                        -1,
                        "androidx.compose.material.DropdownMenuContent.<anonymous> (Menu.kt:161)"
                    )
                }
                // A false to true segment is the menu appearing, which gets a 120 ms
                // LinearOutSlowIn tween; any other segment gets a 1 ms tween that starts after a
                // 74 ms delay.
                val spec: TweenSpec<Float> = if (with(segment) { false isTransitioningTo true }) {
                    tween(durationMillis = 120, easing = LinearOutSlowInEasing)
                } else {
                    tween(durationMillis = 1, delayMillis = 74)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return spec
            }
        }
    }
}
