/*
 * Carries what the not-active header adapter binds; a null lastDateActive selects the not-active
 * text. Its id and content both follow the data class hash of all three fields.
 */
package ru.calvovel.android.ui.fragments.belverex.headers

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.belverex.BelverexPeriodModel

internal data class NotActiveSubscriptionCollectionHeaderDelegateAdapterItem(
    val lastDateActive: Long?,
    val period: BelverexPeriodModel,
    val bookCollectionSize: Int,
) : DelegateAdapterItem {
    override fun id(): Long {
        return hashCode().toLong()
    }

    override fun content(): Any {
        return hashCode()
    }
}
