/*
 * Renders EditorialTabAdapterItem rows. It inflates the editorial tab item layout into an
 * EditorialViewHolder that receives the shared image manager and click callback, then hands each
 * model to that holder.
 */
package ru.calvovel.android.homepage.ui.list.editorial

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.homepage.R

class EditorialTabAdapter(
    private val imageManager: ImageManager,
    private val onEditorialClick: (id: Long) -> Unit
) : DelegateAdapter<EditorialTabAdapterItem, EditorialViewHolder>(EditorialTabAdapterItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.list_item_editorial_tab)
        return EditorialViewHolder(view, imageManager, onEditorialClick)
    }

    /**
     * Payloads are ignored, so every rebind, full or partial, redraws the whole row through bind.
     */
    override fun bindViewHolder(
        model: EditorialTabAdapterItem,
        viewHolder: EditorialViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        viewHolder.bind(model)
    }
}
