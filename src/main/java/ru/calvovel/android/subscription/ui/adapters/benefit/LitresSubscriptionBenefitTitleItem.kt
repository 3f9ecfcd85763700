/*
 * Data-free item for the title row; its id comes from hashCode, and its content is the item
 * itself.
 */
package ru.calvovel.android.subscription.ui.adapters.benefit

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class LitresSubscriptionBenefitTitleItem : DelegateAdapterItem {
    override fun id(): Long = hashCode().toLong()
    override fun content(): Any = this

}
