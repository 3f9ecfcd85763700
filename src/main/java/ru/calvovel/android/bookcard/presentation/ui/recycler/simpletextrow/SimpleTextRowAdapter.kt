/*
 * Turns each SimpleTextRowItem into a text row: createViewHolder inflates the layout through the
 * context from createContextWithBookcardTheme, and bindViewHolder passes the item to the holder,
 * which writes its text.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.simpletextrow

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.bookcard.databinding.ItemSimpleTextRowBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class SimpleTextRowAdapter(
) : DelegateAdapter<SimpleTextRowItem, SimpleTextRowViewHolder>(SimpleTextRowItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): SimpleTextRowViewHolder {
        val contextThemeWrapper = parent.context
            .createContextWithBookcardTheme()

        // attachToRoot is false because RecyclerView adds the row view itself; parent only
        // provides layout parameters.
        val binding = ItemSimpleTextRowBinding
            .inflate(
                LayoutInflater.from(contextThemeWrapper),
                parent,
                false
            )

        return SimpleTextRowViewHolder(binding)
    }

    /**
     * Payloads are ignored, so every bind, full or partial, rewrites the whole text.
     */
    override fun bindViewHolder(
        model: SimpleTextRowItem,
        viewHolder: SimpleTextRowViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        viewHolder.bind(model)
    }
}
