/*
 * Groups nested items into one entry whose content is the list itself.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal data class PromoContainerItem (
    val data: List<DelegateAdapterItem>,
) : DelegateAdapterItem {

    override fun id(): Long {
        // The id is the sum of the child ids, so children with ids 2 and 5 give 7.
        return data.sumOf {
            it.id()
        }
    }

    override fun content(): Any {
        return data
    }
}
