/*
 * Keyed by blockTitleId: equal titles share an id, and content() yields a fresh Any each call.
 */
package ru.calvovel.android.collections.ui.selections.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class SelectionTypeAllItem(
    val blockTitleId: String,
) : DelegateAdapterItem {
    override fun id() = hashCode().toLong()

    override fun content() = Any()
}
