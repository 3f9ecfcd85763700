/*
 * Renders SubscriptionRowItem entries: createViewHolder inflates the subscription row layout
 * through the context from createContextWithBookcardTheme, and bindViewHolder hands each item to
 * its holder, which sets the styled text.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemSubscriptionRowBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class SubscriptionRowAdapter(
) : DelegateAdapter<SubscriptionRowItem, SubscriptionRowViewHolder>(SubscriptionRowItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val contextThemeWrapper = parent.context
            .createContextWithBookcardTheme()

        // Passing parent with attachToRoot false gives the view its layout parameters while
        // leaving attachment to RecyclerView.
        val binding = ListItemSubscriptionRowBinding
            .inflate(
                LayoutInflater.from(contextThemeWrapper),
                parent,
                false
            )

        return SubscriptionRowViewHolder(binding)
    }

    /**
     * Payloads are not read, so each call, partial or full, sets the whole spannable text again.
     */
    override fun bindViewHolder(
        model: SubscriptionRowItem,
        viewHolder: SubscriptionRowViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        viewHolder.bind(model)
    }

}
