/*
 * Hosts a Compose row inside a view holder. The content is set once, and later binds only update a
 * StateFlow that the composable is given.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.clickabletext

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener

class ClickableTextRowViewHolder(
    binding: ListItemComposeContainerBinding,
    private val genericBookItemClickListener: GenericBookItemClickListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds null until the first bind. A MutableStateFlow drops a new value that equals the
     * current one.
     */
    internal val itemFlow = MutableStateFlow<ClickableTextRowAdapterItem?>(null)

    init {
        binding.root.setContent {
            ClickableTextRowComposable(
                itemFlow = itemFlow,
                onClick = { actionType ->
                    genericBookItemClickListener.onClick(actionType)
                }
            )
        }
    }

    fun bind(item: ClickableTextRowAdapterItem) {
        itemFlow.value = item
    }
}
