/*
 * Exposes its binding publicly, and bind assigns the item's SpannableString to
 * textViewSubscriptionName, so the spans on that text are shown with it.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.subscription

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemSubscriptionRowBinding

class SubscriptionRowViewHolder(
    val binding: ListItemSubscriptionRowBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SubscriptionRowItem) {
        binding.textViewSubscriptionName.text = item.text
    }
}
