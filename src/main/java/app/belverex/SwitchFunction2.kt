/*
 * Adapts two untyped arguments to one of two callbacks, chosen by kind: kind 0 treats them as an
 * EditText and its focus flag, and any other kind treats them as a Composer and its change flags
 * for a collapse button.
 */
package app.belverex

import android.widget.EditText
import androidx.compose.runtime.Composer
import ru.calvovel.android.belverex.cancel.presentation.fragment.BelverexCancelInterviewDialogFragment
import ru.calvovel.android.commons.ui.hideKeyboard
import ru.calvovel.android.commons.ui.showKeyboard
import ru.calvovel.android.playerx.ui.player.compose.components.player.invokeCollapseButton

// Two-argument callback whose behaviour is selected by [kind].
class SwitchFunction2(val payload: Any, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = payload as BelverexCancelInterviewDialogFragment
                val field = arg1 as EditText
                val focus = arg2 as Boolean
                BelverexCancelInterviewDialogFragment.Companion
                // Gaining focus shows the keyboard for the field, and losing focus hides it.
                if (focus) {
                    fragment.showKeyboard(field)
                } else {
                    fragment.hideKeyboard(field)
                }
                return Unit
            }

            else -> {
                // The payload is the dismiss action handed to the collapse button, and that call's
                // result is returned unchanged.
                val onDismiss = payload as () -> Unit
                val composer = arg1 as Composer
                val changed = arg2 as Int
                return invokeCollapseButton(onDismiss, composer, changed)
            }
        }
    }

}
