/*
 * Creates and binds the holders for draft chapter rows. createViewHolder inflates the shared
 * compose container layout and hands it, together with the click listener, to
 * DraftChapterViewHolder. bindViewHolder then pushes each model into that holder.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.draft.chapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

public class DraftChapterDelegateAdapter(private val genericBookItemClickListener: GenericBookItemClickListener) :
    DelegateAdapter<DraftChapterAdapterItem, DraftChapterViewHolder>(DraftChapterAdapterItem::class.java) {
    /**
     * Inflates with attachToParent false, since RecyclerView attaches item views itself. The one
     * listener given to this adapter is shared by every holder it makes.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DraftChapterViewHolder(
            ListItemComposeContainerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            genericBookItemClickListener
        )
    }

    /**
     * Payloads are not read; every bind replaces the whole item.
     */
    override fun bindViewHolder(model: DraftChapterAdapterItem, viewHolder: DraftChapterViewHolder, payloads: List<DelegateAdapterItem.Payloadable>) {
        viewHolder.bind(model)
    }
}
