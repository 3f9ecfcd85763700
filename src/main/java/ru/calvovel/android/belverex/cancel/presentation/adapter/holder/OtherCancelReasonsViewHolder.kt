/*
 * Pairs a checkbox with a free-text field for a reason not in the list: the field is enabled only
 * while the box is checked. Each check change and each text edit reports the current text and
 * check state to AnotherReasonsListener when exists holds, and keyboardAction gets the field and
 * new check state on every toggle. There is no bind override, so content comes only from
 * restoreSavedState.
 */
package ru.calvovel.android.belverex.cancel.presentation.adapter.holder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatCheckBox
import ru.calvovel.android.belverex.cancel.R
import ru.calvovel.android.belverex.cancel.presentation.adapter.BelverexCancelInterviewAdapter
import ru.calvovel.android.belverex.cancel.presentation.entity.OtherCancelReasonsListItem
import ru.calvovel.android.core.utils.extensions.exists

/**
 * View holder for [OtherCancelReasonsListItem]
 */
class OtherCancelReasonsViewHolder internal constructor(
    view: View,
    private val anotherReasonsListener: BelverexCancelInterviewAdapter.AnotherReasonsListener,
    private val keyboardAction: (editText: EditText, checked: Boolean) -> Unit
) : BaseBelverexCancelViewHolder<OtherCancelReasonsListItem>(view) {

    /**
     * Both views must be in the inflated layout, because the !! throws when either is missing.
     */
    private val otherReasonsCheckBox = itemView.findViewById<AppCompatCheckBox>(R.id.otherReasonsCheckbox)!!
    private val otherReasonsEditText = itemView.findViewById<EditText>(R.id.otherReasonsEditText)!!

    init {
        // Matches the field to the box's starting state, since the listener below reacts only to
        // later changes.
        otherReasonsEditText.isEnabled = otherReasonsCheckBox.isChecked
        otherReasonsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            otherReasonsEditText.isEnabled = isChecked
            keyboardAction(otherReasonsEditText, isChecked)
            if (exists) {
                anotherReasonsListener.onAnotherReasonsAdded(
                    value = otherReasonsEditText.text?.toString(),
                    isChecked = isChecked
                )
            }
        }
        otherReasonsEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (exists) {
                    anotherReasonsListener.onAnotherReasonsAdded(
                        value = editable?.toString(),
                        isChecked = otherReasonsCheckBox.isChecked
                    )
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
        })
    }

    override fun restoreSavedState(item: OtherCancelReasonsListItem) {
        // Null saved values leave the views unchanged. A changed check fires the box listener, and
        // setText fires afterTextChanged, so a restore is reported back to the listener.
        item.isCheckedSavedState?.let { otherReasonsCheckBox.isChecked = it }
        item.reasonsSavedState?.let { otherReasonsEditText.setText(it) }
    }
}
