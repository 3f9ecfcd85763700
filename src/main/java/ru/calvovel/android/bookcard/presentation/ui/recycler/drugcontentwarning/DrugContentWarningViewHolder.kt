package ru.calvovel.android.bookcard.presentation.ui.recycler.drugcontentwarning

import androidx.compose.material.MaterialTheme
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener

class DrugContentWarningViewHolder(
    binding: ListItemComposeContainerBinding,
    private val itemClickListener: GenericBookItemClickListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * All content and the click listener are fixed when the holder is created, which is why bind
     * is a no-op.
     */
    init {
        binding.root.apply {
            setContent {
                MaterialTheme {
                    DrugContentWarningCard(itemClickListener)
                }
            }
        }
    }
}
