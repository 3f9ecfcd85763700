/*
 * Hosts the book card author composable in a RecyclerView row and feeds it items through a state
 * flow. The composition is created once in init with the flow and the click listener, and bind
 * only swaps the flow's value.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.authors

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener

class BookCardAuthorViewHolder(
    binding: ListItemComposeContainerBinding,
    val genericBookItemClickListener: GenericBookItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds null until the first bind.
     */
    private val itemState = MutableStateFlow<BookCardAuthorAdapterItem?>(null)

    init {
        binding.root.setContent {
            BookCardAuthorContent(
                itemState = itemState,
                eventListener = genericBookItemClickListener
            )
        }
    }

    fun bind(item: BookCardAuthorAdapterItem) {
        // An item equal to the current one causes no emission, so nothing updates.
        itemState.value = item
    }

    private companion object {
        const val SHOWN_AUTHORS_COUNT = 2
    }
}
