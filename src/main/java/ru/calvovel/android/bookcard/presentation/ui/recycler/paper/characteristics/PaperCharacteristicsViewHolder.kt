package ru.calvovel.android.bookcard.presentation.ui.recycler.paper.characteristics

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.ui.compose.PaperCharacteristics
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener

/**
 * Holder for view with paper characteristics
 * @param binding binding for view
 * @param clickListener listener for actions at view
 */
internal class PaperCharacteristicsViewHolder(
    binding: ListItemComposeContainerBinding,
    private val clickListener: GenericBookItemClickListener

) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Starts as null so nothing is drawn before the first bind.
     */
    private val modelState: MutableStateFlow<PaperCharacteristicsItem?> = MutableStateFlow(null)

    init {
        binding.root.apply {
            setContent {
                // Each new model pushed into the flow recomposes the existing composition instead
                // of creating a new one.
                val model by modelState.collectAsState()
                // While the state is null the container stays empty.
                model?.let {
                    PaperCharacteristics(it) { clickListener.onClick(ActionType.OpenAllMetaInfo) }
                }
            }
        }
    }

    /**
     * Bind a model to view
     * @param model item to bind
     */
    fun bind(model: PaperCharacteristicsItem) {
        // Assigning an equal model does not emit, so rebinding identical data triggers no
        // recomposition.
        modelState.value = model
    }
}
