/*
 * Handles DescriptionTextItem rows. It inflates ItemDescriptionTextBinding and wraps the binding
 * in a DescriptionTextViewHolder, following the sub-text delegate but with a different binding and
 * holder.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.user.mybooks.databinding.ItemDescriptionTextBinding
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.DescriptionTextItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.DescriptionTextViewHolder

class DescriptionTextDelegateAdapter : DelegateAdapter<DescriptionTextItem, DescriptionTextViewHolder>(
    DescriptionTextItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views on its own; the parent
        // only supplies layout params.
        val binding = ItemDescriptionTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DescriptionTextViewHolder(binding)
    }

    override fun bindViewHolder(
        model: DescriptionTextItem,
        viewHolder: DescriptionTextViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // No model data is passed, so from here the row's content cannot change from one item to
        // another.
        viewHolder.bind()
    }
}
