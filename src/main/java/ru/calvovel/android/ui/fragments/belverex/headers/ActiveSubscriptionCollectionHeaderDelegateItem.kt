/*
 * Holds the data for an active subscription collection header. Its id and content both come from
 * the data class hash, so a change to any field normally changes both.
 */
package ru.calvovel.android.ui.fragments.belverex.headers

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class ActiveSubscriptionCollectionHeaderDelegateItem(
    val leftBookCount: Int,
    val rebill: Boolean,
    val nextRebillDate: Long,
) : DelegateAdapterItem {
    override fun id(): Long {
        return hashCode().toLong()
    }

    override fun content(): Any {
        return hashCode()
    }
}
