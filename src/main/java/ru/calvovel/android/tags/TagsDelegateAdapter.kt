/*
 * Plugs TagsItem rows into a delegate-based list. createViewHolder builds a TagsViewHolder with
 * 16dp of start/end padding converted to pixels, and forwards tag clicks to the Listener. Binding
 * passes the item's tags and title resource on, and on each attach to the window the holder's
 * layout manager and spacing decoration are set up again.
 */
package ru.calvovel.android.tags

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.tags.TagOrGenreModel
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.tags.databinding.ListItemTagsBinding

class TagsDelegateAdapter(private val listener: Listener) :
    DelegateAdapter<TagsItem, TagsViewHolder>(TagsItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListItemTagsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The title callback is a no-op, so only tag clicks reach the listener.
        return TagsViewHolder(
            binding,
            16f.dpToPx(),
            {},
            { listener.onTagClick(it) }
        )
    }

    override fun bindViewHolder(
        model: TagsItem,
        viewHolder: TagsViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads are ignored, so every bind replaces the whole tag list and reapplies the title.
        viewHolder.bind(model.tags, model.titleResId)
    }

    override fun onViewAttachedToWindow(viewHolder: TagsViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        // The holder's spacing decoration is rebuilt on every attach, not only when the holder is
        // created.
        viewHolder.setupLayoutManager()
    }

    interface Listener {
        fun onTagClick(tag: TagOrGenreModel)
    }
}
