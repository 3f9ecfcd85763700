/*
 * Hosts the update-frequency composable in a RecyclerView holder. The content is set once in init,
 * and bind feeds each new item through itemState.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.draft.frequency

import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.flow.MutableStateFlow

import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding

public class DraftUpdateFrequencyBlockViewHolder(
    binding: ListItemComposeContainerBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds null before the first bind. Unlike the chapter holder, this flow is public.
     */
    val itemState: MutableStateFlow<DraftUpdateFrequencyAdapterItem?> = MutableStateFlow(null)

    init {
        binding.root.setContent {
            DraftUpdateFrequencyContent(
                itemState = itemState,
            )
        }
    }

    public fun bind(item: DraftUpdateFrequencyAdapterItem) {
        itemState.value = item
    }
}
