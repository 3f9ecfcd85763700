/*
 * Holds the optional title, info text, people and action for one extra-info row, and serves itself
 * as its adapter content.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.extra

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class ExtraMetaIfoItem(
    val title: String? = null,
    val infoText: String? = null,
    val persons: List<PersonItem>? = null,
    val infoTextAction: ActionType? = null
) : DelegateAdapterItem {
    /**
     * The id comes from the title's hash, so a null title gives 0 and rows with equal titles share
     * an id.
     */
    override fun id() = title.hashCode().toLong()
    override fun content(): Any = this
}
