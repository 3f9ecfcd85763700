/*
 * Holds one Compose-rendered row for the paper purchase block and forwards its actions to the
 * shared listener. Content is set once in init from modelState, and bind only swaps the model. The
 * buy action passes artId and paperId, a block click passes artId, and a visible buy button
 * reports the current flag.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.paper

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener

class PaperBlockViewHolder(
    binding: ListItemComposeContainerBinding,
    private val genericBookItemClickListener: GenericBookItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    private val modelState = MutableStateFlow<PaperBlockItem?>(null)
    /**
     * The lambda reads this when the buy-button-visible callback fires, not at init, so later
     * assignments reach the listener.
     */
    var isPaperBlockButtonsVisible = false

    init {
        binding.root.setContent {
            BenefitComposeContent(
                modelState = modelState,
                callbacks = PaperBlockCallbacks(
                    onBuyButtonClicked = {
                        genericBookItemClickListener.navigateToBuyPaperBook(it.artId, it.paperId)
                    },
                    onBlockClicked = {
                        genericBookItemClickListener.navigateToPaperBookCard(it.artId)
                    },
                    onBuyButtonVisible = {
                        genericBookItemClickListener.onPaperBlockButtonVisible(isPaperBlockButtonsVisible)
                    }
                )
            )
        }
    }

    fun bind(model: PaperBlockItem) {
        modelState.value = model
    }
}
