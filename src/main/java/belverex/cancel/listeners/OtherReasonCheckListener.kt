/*
 * On each toggle, enables or disables the holder's text field, sets its opacity, passes the field
 * and state to keyboardAction, then notifies the listener. Nothing runs unless exists holds for
 * the holder.
 */
package belverex.cancel.listeners

import android.widget.CompoundButton
import ru.calvovel.android.belverex.cancel.presentation.adapter.holder.OtherCancelReasonsViewHolder
import ru.calvovel.android.core.utils.extensions.exists

class OtherReasonCheckListener(
    val viewHolder: OtherCancelReasonsViewHolder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (viewHolder.exists) {
            with(viewHolder) {
                editText.isEnabled = isChecked
                // Dimmed only when unchecked and some text was typed
                editText.alpha = if (isChecked || editText.text.trim().isEmpty()) 1f else 0.7f
                // keyboardAction runs after isEnabled is set, so it receives a field already
                // enabled or disabled to match isChecked.
                keyboardAction.invoke(editText, isChecked)
                anotherReasonsListener.onAnotherReasonSelected(isChecked)
            }
        }
    }
}
