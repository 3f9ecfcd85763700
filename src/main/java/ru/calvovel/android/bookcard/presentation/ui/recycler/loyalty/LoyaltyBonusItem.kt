/*
 * Wraps bonus data as a list row. Its id is the class's hash, the same for every instance, and its
 * content is the wrapped data.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.loyalty

import ru.calvovel.android.bookcard.presentation.model.UserBonusesInfoUiData
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class LoyaltyBonusItem(
    val data: UserBonusesInfoUiData
) : DelegateAdapterItem {
    override fun id() = LoyaltyBonusItem::class.java.hashCode().toLong()

    override fun content(): Any = data
}
