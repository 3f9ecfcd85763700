/*
 * Holds one Compose-rendered row for the other paper editions block. The composition is created
 * once in init and reads modelState, so bind only replaces the flow value and never rebuilds the
 * content. A book click is reduced to its id before it reaches the listener.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.otherpapereditions

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener

class OtherPaperEditionsViewHolder(
    binding: ListItemComposeContainerBinding,
    private val genericBookItemClickListener: GenericBookItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts as null, so the content has no model until the first bind.
     */
    private val modelState = MutableStateFlow<OtherPaperEditionsItem?>(null)

    init {
        binding.root.setContent {
            OtherPaperPediciotnsContainer(
                modelState = modelState,
                callbacks = OtherPaperEditionsCallbacks(
                    onAllButtonClick = genericBookItemClickListener::onOtherPaperAllButtonClick,
                    onItemClick = { item ->
                        genericBookItemClickListener.onOtherPaperItemClick(item.id)
                    }
                )
            )
        }
    }

    fun bind(model: OtherPaperEditionsItem) {
        // StateFlow skips a value equal to the current one, so rebinding an equal data class emits
        // nothing.
        modelState.value = model
    }
}
