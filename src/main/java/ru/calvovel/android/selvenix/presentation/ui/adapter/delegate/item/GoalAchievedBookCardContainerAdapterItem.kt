/*
 * Adapter row holding a list of SelveNixListItem entries.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item

import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.SelveNixListItem

class GoalAchievedBookCardContainerAdapterItem(
    val list: List<SelveNixListItem>
) : SelveNixDelegateAdapterItem {

    /**
     * List hashCode follows the element contents, so containers with equal lists get equal ids.
     */
    override fun id(): Long = list.hashCode().toLong()

    override fun content(): Any {
        return this
    }
}
