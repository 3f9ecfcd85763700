/*
 * Dispatches on index to one of four bodies that share a two-argument function shape. Indexes 0 to
 * 2 treat the first argument as the Composer, call a composable with flags plus the force bit, and
 * return Unit; the second argument is ignored. Any other index formats a string segment from an
 * Int position and a String value and returns that string.
 */
package ru.calvovel.android.solnovio.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.p_2
import ru.calvovel.android.auth.presentation.password.PasswordTextFieldPreview
import ru.calvovel.android.sequence.ui.components.BackButton

class MixedLambda(
    val flags: Int,
    val index: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(
        first: Any?,
        second: Any?
    ): Any? {
        when(index) {
            0 -> {
                // OR-ing 1 into flags sets the force bit, so the called composable runs instead of
                // skipping. The result passes through updateChangedFlags before it is handed on.
                SolnoVioLoadingContent(first as Composer, updateChangedFlags(flags or 1))
                return Unit
            }
            1 -> {
                BackButton(first as Composer, updateChangedFlags(flags or 1))
                return Unit
            }
            2 -> {
                PasswordTextFieldPreview(first as Composer, updateChangedFlags(flags or 1))
                return Unit
            }
            else -> {
                // Formats one segment of a reader pointer; flags holds the segment count
                val position = first as Int
                var s = second as String
                // Example with flags 3: position 0 with "5" hands 10 and "!" to p_2.d, and
                // position 1 with "7" gives "14". Position 2 with "4.2" gives "4/1:2", and
                // position 2 with "3" gives "3". Text that is not a whole number throws
                // NumberFormatException from toInt.
                if (position == 0) {
                    s = p_2.d(s.toInt() * 2, "!")
                } else if (position != flags - 1) {
                    s = (s.toInt() * 2).toString()
                } else if (s.contains(".")) {
                    val parts = s.split('.')
                    val head = parts.firstOrNull()
                    s = (if (head != null) {
                        if (head.toInt() % 2 == 0) head + "/1" else head
                    } else {
                        "null"
                    }) + ":" + parts[1]
                } else {
                    if (s == null) {
                        s = "null"
                    } else if (s.toInt() % 2 == 0) {
                        s = s + "/1"
                    }
                }
                return s
            }
        }
    }


}
