/*
 * Hosts the trial button Compose content inside a RecyclerView row; the content is set once in
 * init and reads modelState, so bind only replaces that state and Compose recomposes.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.trialbuttonblock

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.model.BookCardTrialUiState

class TrialButtonViewHolder(
    binding: ListItemComposeContainerBinding,
    private val onTrialButtonClick: (BookCardTrialUiState) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Null until the first bind, and meanwhile the content draws the None state, which shows
     * nothing.
     */
    private val modelState: MutableState<AboutBookTrialButtonItem?> = mutableStateOf(null)

    init {
        binding.root.apply {
            setContent {
                TrialButtonContent(state = modelState.value?.trialButtonState ?: BookCardTrialUiState.None,
                    onClickTrialButton = onTrialButtonClick)
            }
            // Tags the row root so tests can find it.
            tag = TrialButtonViewHolderTestTags.TRIAL_BTN_ROOT_TAG
        }
    }

    fun bind(model: AboutBookTrialButtonItem) {
        modelState.value = model
    }
}
