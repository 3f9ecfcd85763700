/*
 * Shows one action button and reports its ActionType to GenericBookItemClickListener on tap. The
 * listener is set once in init and reads the item stored by bind, so taps before the first bind do
 * nothing.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.button

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemButtonBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener

class ButtonViewHolder(
    private val binding: ListItemButtonBinding,
    private val clickListener: GenericBookItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ButtonItem? = null

    init {
        with(binding) {
            buttonAction.setOnClickListener {
                item?.let {
                    clickListener.onClick(it.actionType)
                }
            }
        }
    }

    fun bind(item: ButtonItem) {
        this.item = item
        with(binding) {
            buttonAction.text = item.text
            if (item.icon != null) {
                buttonAction.setIconResource(item.icon)
            } else {
                // ID_NULL clears the icon so that a recycled holder does not keep an earlier
                // item's icon.
                buttonAction.setIconResource(ResourcesCompat.ID_NULL)
            }
        }
    }

}
