/*
 * Shows one cancel reason as a checkbox and reports each check change to ReasonListener with the
 * id of the reason currently bound. The listener is attached once in init and reads reasonId only
 * when it fires, so bind or restoreSavedState must set reasonId before the box changes.
 */
package ru.calvovel.android.belverex.cancel.presentation.adapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import ru.calvovel.android.belverex.cancel.presentation.adapter.BelverexCancelInterviewAdapter
import ru.calvovel.android.belverex.cancel.presentation.entity.CancelReasonListItem

/**
 * View holder for [CancelReasonListItem]
 */
class CancelReasonViewHolder internal constructor(
    view: View,
    val reasonListener: BelverexCancelInterviewAdapter.ReasonListener
) : BaseBelverexCancelViewHolder<CancelReasonListItem>(view) {

    val checkBox: AppCompatCheckBox = itemView as AppCompatCheckBox
    private var reasonId: String = ""

    init {
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            reasonListener.onReasonSelected(reasonId, isChecked)
        }
    }

    override fun bind(item: CancelReasonListItem) {
        reasonId = item.id
        checkBox.text = item.reason.text
    }

    override fun restoreSavedState(item: CancelReasonListItem) {
        reasonId = item.id
        checkBox.text = item.reason.text
        // A null saved state unchecks the box; if this changes the box, the listener fires and
        // reports the reasonId set just above.
        checkBox.isChecked = item.isCheckedSavedState ?: false
    }
}
