/*
 * Row item for a tappable line of text that carries the ActionType reported on tap.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.clickabletext

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class ClickableTextRowAdapterItem(
    val text: String,
    val actionType: ActionType
) : DelegateAdapterItem {
    /**
     * The id comes from the text alone, so two rows with equal text share an id whatever their
     * actionType is.
     */
    override fun id(): Long = text.hashCode().toLong()

    override fun content(): Any = this
}
