/*
 * Holds a row's label and the action it triggers; id hashes the text, so two items with equal text
 * share an id.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.morebooks

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class MoreBooksItem(val text: String, val actionType: ActionType) : DelegateAdapterItem {
    override fun content() = this
    override fun id() = text.hashCode().toLong()
}
