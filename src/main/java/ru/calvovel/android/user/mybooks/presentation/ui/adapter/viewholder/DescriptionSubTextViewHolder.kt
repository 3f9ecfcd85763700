/*
 * Shows the fixed offline subtitle string in its text view on every bind, whatever item is bound.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.mybooks.databinding.ItemDescriptionSubtextBinding

class DescriptionSubTextViewHolder(val binding: ItemDescriptionSubtextBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        // context here is the text view's own, used to resolve the string resource.
        with(binding.descriptionSubtext) {
            text = context.getString(R.string.my_books_offline_subtitle)
        }
    }
}
