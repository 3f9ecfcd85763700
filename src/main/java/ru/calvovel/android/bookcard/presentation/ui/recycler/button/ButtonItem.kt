/*
 * A button row with a label, an optional icon and an action type; its id comes from the label, so
 * equal labels share an id.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.button

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class ButtonItem(
    val text: String,
    val icon: Int? = null,
    val actionType: ActionType
) : DelegateAdapterItem {

    override fun content(): ButtonItem = this

    override fun id(): Long = text.hashCode().toLong()
}
