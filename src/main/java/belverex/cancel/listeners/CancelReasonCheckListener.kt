/*
 * Forwards each checkbox toggle to the holder's reason listener, passing the checkbox's current
 * label text and the new checked state. Nothing is forwarded unless exists holds for the view
 * holder.
 */
package belverex.cancel.listeners

import android.widget.CompoundButton
import ru.calvovel.android.belverex.cancel.presentation.adapter.holder.CancelReasonViewHolder
import ru.calvovel.android.core.utils.extensions.exists

class CancelReasonCheckListener(
    val viewHolder: CancelReasonViewHolder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (viewHolder.exists) {
            viewHolder.reasonListener.onReasonSelected(viewHolder.checkBox.text.toString(), isChecked)
        }
    }
}
