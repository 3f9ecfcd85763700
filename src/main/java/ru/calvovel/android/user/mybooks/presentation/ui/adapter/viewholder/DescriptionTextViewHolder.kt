/*
 * Shows the fixed offline title string in its text view on every bind, whatever item is bound.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.mybooks.databinding.ItemDescriptionTextBinding

class DescriptionTextViewHolder(val binding: ItemDescriptionTextBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        // context here is the text view's own, used to resolve the string resource.
        with(binding.descriptionText) {
            text = context.getString(R.string.my_books_offline_title)
        }
    }
}
