/*
 * List delegate for DravaZoAdapterItem entries: it inflates the row layout into a
 * DravaZoViewHolder, hands that holder both click callbacks, and binds each item by passing it to
 * the holder.
 */
package ru.calvovel.android.dravazo.presentation.item.dravazo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.dravazo.databinding.ListItemDravaZoBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class DravaZoListAdapter(
    private val onItemClick: (DravaZoAdapterItem) -> Unit,
    private val onMoreDetailsClick: (DravaZoAdapterItem) -> Unit,
) : DelegateAdapter<DravaZoAdapterItem, DravaZoViewHolder>(
    DravaZoAdapterItem::class.java,
) {
    /**
     * attachToParent is false because the RecyclerView attaches the row itself; inflating with the
     * parent still applies its layout params.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DravaZoViewHolder(
            ListItemDravaZoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            onItemClick = onItemClick,
            onMoreDetailsClick = onMoreDetailsClick,
        )
    }

    override fun bindViewHolder(
        model: DravaZoAdapterItem,
        viewHolder: DravaZoViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so even a partial update rebinds the whole row from the model.
        viewHolder.bind(model)
    }
}
