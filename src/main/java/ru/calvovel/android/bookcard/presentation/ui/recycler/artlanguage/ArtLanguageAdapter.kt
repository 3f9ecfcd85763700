/*
 * Creates and binds ArtLanguageViewHolder rows for ArtLanguageItem models; the rows carry no
 * callback, so they are display only.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.artlanguage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemArtLanguageBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class ArtLanguageAdapter : DelegateAdapter<ArtLanguageItem, ArtLanguageViewHolder>(ArtLanguageItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Uses parent.context directly, unlike MaterialsListAdapter, so rows inherit the parent's
        // theme.
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        return ArtLanguageViewHolder(
            binding = ListItemArtLanguageBinding.inflate(layoutInflater, parent, false)
        )
    }

    override fun bindViewHolder(
        model: ArtLanguageItem,
        viewHolder: ArtLanguageViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, and each bind redraws the flag and the name in full.
        viewHolder.bind(model)
    }
}
