/*
 * Hosts the author block composable in a RecyclerView row and feeds it items through a state flow.
 * The composition is set once in init with the flow and the ViewModelStoreOwner, and bind only
 * replaces the flow's value.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.authors

import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding

class AuthorBlockViewHolder(
    binding: ListItemComposeContainerBinding,
    private val viewModelStoreOwner: ViewModelStoreOwner,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds null until the first bind.
     */
    private val itemState = MutableStateFlow<AuthorBlockAdapterItem?>(null)

    init {
        // The flow is passed instead of an item, so later binds reach the composable without
        // calling setContent again.
        binding.root.setContent {
            AuthorBlockContent(
                itemState = itemState,
                viewModelStoreOwner = viewModelStoreOwner,
            )
        }
    }

    fun bind(item: AuthorBlockAdapterItem) {
        // StateFlow drops a value equal to the current one. Rebinding an item with the same artId
        // therefore emits nothing.
        itemState.value = item
    }

    private companion object {
        const val BOOKCARD_SHOWN_AUTHORS_COUNT = 2
        const val AUTHORS_BLOCK_NAME = "book_card_art_authors"
    }
}
