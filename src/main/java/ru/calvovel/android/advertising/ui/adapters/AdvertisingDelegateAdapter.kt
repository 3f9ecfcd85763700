/*
 * Delegate adapter for ad rows: it inflates the native-ad layout into an AdvertisingViewHolder and
 * fills it by running the item's bindItem callback on the holder's binding.
 */
package ru.calvovel.android.advertising.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.advertising.databinding.ListItemNativeAdsBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class AdvertisingDelegateAdapter : DelegateAdapter<AdvertisingDelegateAdapterItem, AdvertisingViewHolder>(
    AdvertisingDelegateAdapterItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AdvertisingViewHolder(
            ListItemNativeAdsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(
        model: AdvertisingDelegateAdapterItem,
        viewHolder: AdvertisingViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
      // Payloads are ignored and the whole view is left to the callback; with a null callback
      // nothing is written, so a recycled holder keeps its earlier content.
      model.bindItem?.invoke(viewHolder.binding)
    }
}
