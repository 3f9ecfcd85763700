/*
 * Passes each checked-state change of a compound button to a Boolean callback, discarding the
 * button itself.
 */
package listeners

import android.widget.CompoundButton

class CheckedChangeAdapter(
    private val callback: (Boolean) -> Unit,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        callback(isChecked)
    }
}
