/*
 * Hosts the top block in a RecyclerView row. Content is composed once in init and fed from a state
 * flow of items, and bind only replaces the flow value, which recomposes what is shown.
 */
package ru.calvovel.android.subscription.ui.adapters.landingtop

import androidx.compose.runtime.collectAsState
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.subscription.databinding.ListItemLitresSubscriptionLandingTopComposeContainerBinding

class LitresSubscriptionLandingTopViewHolder(
    binding: ListItemLitresSubscriptionLandingTopComposeContainerBinding,
    private val callback: LitresSubscriptionLandingTopItemCallback,
) : RecyclerView.ViewHolder(binding.root) {

    private val itemState = MutableStateFlow<LitresSubscriptionLandingTopItem?>(value = null)

    init {
        with(binding.root) {
            setContent {
                // The value is null until the first bind, so nothing is drawn before then.
                // StateFlow skips equal values and the item uses identity equality, so rebinding
                // the same instance does not recompose.
                val state = itemState.collectAsState(initial = null)
                state.value?.let {
                    LitresSubscriptionLandingTopBlock(
                        uiState = it.uiState,
                        callback = callback
                    )
                }
            }
        }
    }

    fun bind(model: LitresSubscriptionLandingTopItem) {
        itemState.value = model
    }
}
