/*
 * Lets a delegate-based RecyclerView adapter show ExtraMetaInfoItem rows. It inflates each row
 * under the bookcard theme and builds an ExtraMetaInfoViewHolder that shares one click listener.
 * Binding passes the item on to that holder.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.extra

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemExtraMetaInfoBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class ExtraMetaInfoAdapter(
    private val listener: GenericBookItemClickListener
): DelegateAdapter<ExtraMetaInfoItem, ExtraMetaInfoViewHolder>(ExtraMetaInfoItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The inflater comes from this themed context rather than parent.context, so the row
        // layout resolves its attributes against the bookcard theme.
        val themedContext = createContextWithBookcardTheme(parent.context)
        val inflater = LayoutInflater.from(themedContext)
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = ListItemExtraMetaInfoBinding.inflate(inflater, parent, false)
        return ExtraMetaInfoViewHolder(binding, listener)
    }

    /**
     * Payloads are ignored, so every rebind, partial or not, redraws the whole row.
     */
    override fun bindViewHolder(
        model: ExtraMetaInfoItem,
        viewHolder: ExtraMetaInfoViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = viewHolder.bind(model)
}
