/*
 * Delegate adapter for SubtitleRowItem entries in a shared list. It inflates the subtitle row
 * layout and passes each bound item on to the view holder, which also gets the click listener
 * supplied here.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemSubTitleRowBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class SubTitleRowAdapter(private val listener: GenericBookItemClickListener) :
    DelegateAdapter<SubtitleRowItem, SubTitleRowViewHolder>(
        SubtitleRowItem::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating with the context from createContextWithBookcardTheme instead of parent.context
        // lets the layout's attributes resolve against that theme.
        val context = createContextWithBookcardTheme(parent.context)
        val binding: ListItemSubTitleRowBinding = ListItemSubTitleRowBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        return SubTitleRowViewHolder(binding, listener)
    }

    override fun bindViewHolder(
        model: SubtitleRowItem,
        viewHolder: SubTitleRowViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are not used here, so the full item is bound every time.
        viewHolder.bind(model)
    }
}
