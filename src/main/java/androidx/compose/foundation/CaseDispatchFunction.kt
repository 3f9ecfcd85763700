/*
 * Wraps a case number and two captured values into a one-argument function, and each call casts
 * the captured values and the incoming argument to the types its case needs before running that
 * action. Cases 0 to 4 each have a branch, and any other number falls to the profile bonus branch.
 * Results differ by case: a new SurfaceView, a dispose handle, Unit, or null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.foundation

import android.content.Context
import android.view.SurfaceView
import android.view.View

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableNode
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.e_2
import androidx.compose.material.`ExposedDropdownMenu_android$OnPlatformWindowBoundsChange$lambda$0$0$$inlined$onDispose$1`
import androidx.compose.material.u7_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import java.text.Format
import java.text.NumberFormat

import ru.calvovel.android.profile.databinding.FragmentProfileBinding
import ru.calvovel.android.profile.presentation.profile.ProfileFragment

/**
 * firstArg and secondArg are fixed when the object is built, while p1 arrives with each call.
 */
public class CaseDispatchFunction(val caseIndex: Int, val firstArg: Any?, val secondArg: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val function = firstArg as (f_2) -> Any?
                val surfaceState = secondArg as f_2
                val view = SurfaceView(p1 as Context)
                // function gets the surface state before that state is registered as the holder's
                // callback, so whatever it sets up is in place first.
                function.invoke(surfaceState)
                view.holder.addCallback(surfaceState)
                return view
            }
            1 -> {
                val node = firstArg as AnchoredDraggableNode
                val scope = secondArg as AnchoredDragScope
                val delta = (p1 as DragEvent.DragDelta).delta
                // An explicit direction wins; otherwise reverse horizontal drags in right-to-left layouts
                val reverseDirection = node.L
                val isReversed = reverseDirection
                    ?: (node.requireLayoutDirection() == LayoutDirection.Rtl && node.K == Orientation.Horizontal)
                val scaled = delta * (if (isReversed) -1.0f else 1.0f)
                val dragAmount = if (node.K == Orientation.Vertical) scaled.y else scaled.x
                val effect: OverscrollEffect? = node.M
                // Without an overscroll effect, the new offset goes straight to the scope; with
                // one, the amount is passed to applyToScroll together with a lambda built from the
                // node and scope.
                if (effect == null) {
                    scope.dragTo(node.J.newOffsetForDelta(dragAmount))
                } else {
                    effect.applyToScroll(
                        AnchoredDraggableNode.l(node, dragAmount),
                        NestedScrollSource.UserInput,
                        e_2(0, node, scope)
                    )
                }
                return Unit
            }
            2 -> {
                val view = firstArg as View
                val function = secondArg as () -> Unit
                val scope = p1 as DisposableEffectScope
                // The listener built from the view and callback is wrapped so that disposal has a
                // handle to act on, and that wrapper is what the effect receives.
                val listener = u7_2(view, function)
                return `ExposedDropdownMenu_android$OnPlatformWindowBoundsChange$lambda$0$0$$inlined$onDispose$1`(listener)
            }
            3 -> {
                val sql = firstArg as String
                val list = secondArg as List<Number>
                val connection = p1 as SQLiteConnection
                // Values bind at 1-based positions in list order, so for [5, 7] the first
                // placeholder gets 5 and the second gets 7; a Double such as 2.9 is cut to 2 by
                // toLong.
                val statement: SQLiteStatement = connection.prepare(sql)
                try {
                    var index = 1
                    for (number in list) {
                        statement.bindLong(index, number.toLong())
                        index++
                    }
                    // Only one step is taken, so rows past the first are never read.
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    statement.close()
                }
                return Unit
            }
            4 -> {
                val function = firstArg as (String) -> Unit
                val state = secondArg as MutableState<String>
                val text = p1 as String
                // The state is written before the callback runs, so the callback and the state
                // hold the same text.
                state.value = text
                function.invoke(text)
                return Unit
            }
            else -> {
                val fragment = firstArg as ProfileFragment
                val format: Format = secondArg as NumberFormat
                val bonus = p1 as Int?
                val binding: FragmentProfileBinding? = fragment.binding
                // When binding is null, no view is touched.
                if (binding != null) {
                    // A null bonus shows the program title and the participate prompt in place of
                    // a number, while a value such as 1500 is printed through the given
                    // NumberFormat with whatever grouping that format applies.
                    if (bonus == null) {
                        binding.bonusRootLayout.visibility = View.VISIBLE
                        binding.bonusBalance.setText(ru.calvovel.android.strings.R.string.bonus_score_title)
                        // Both branches clear every relative drawable on the balance text.
                        binding.bonusBalance.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        binding.bonusState.setText(ru.calvovel.android.strings.R.string.loyalty_bonus_participate_program_short)
                    } else {
                        binding.bonusRootLayout.visibility = View.VISIBLE
                        binding.bonusBalance.text = format.format(bonus)
                        binding.bonusBalance.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
                // This branch returns null rather than Unit.
                return null
            }
        }
    }
}
