/*
 * Hosts a Compose chapter row inside a RecyclerView holder. The composition is set once at
 * construction and reads a state flow, so bind only swaps the flow's value instead of rebuilding
 * the UI.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.draft.chapter

import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.flow.MutableStateFlow

import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener


public class DraftChapterViewHolder(
    binding: ListItemComposeContainerBinding,
    private val genericBookItemClickListener: GenericBookItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds null until the first bind, and the composable receives the flow itself.
     */
    private val itemState: MutableStateFlow<DraftChapterAdapterItem?> = MutableStateFlow(null)

    init {
        binding.root.setContent {
            DraftChapterContent(
                itemState = itemState,
                actionInvoker = {
                    it(genericBookItemClickListener)
                },
            )
        }
    }

    public fun bind(item: DraftChapterAdapterItem) {
        itemState.value = item
    }
}
