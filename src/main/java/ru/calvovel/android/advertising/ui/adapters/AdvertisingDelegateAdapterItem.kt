/*
 * Adapter model for an ad row, carrying its title and a bind callback.
 */
package ru.calvovel.android.advertising.ui.adapters

import ru.calvovel.android.advertising.databinding.ListItemNativeAdsBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class AdvertisingDelegateAdapterItem(
    val title: String,
) : DelegateAdapterItem {
    /**
     * bindItem lies outside the constructor, so hashCode, and thus the id, depends only on title;
     * two ads with the same title get the same id.
     */
    override fun id() = hashCode().toLong()

    override fun content(): Any = title
    var bindItem: ( (ListItemNativeAdsBinding) -> Unit)? = null
}
