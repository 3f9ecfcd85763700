/*
 * Renders a subheader row with Compose. init sets the content once and collects itemState, and
 * bind writes the item into that flow. A recycled holder therefore redraws with the new text
 * without starting a new composition.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.draft.subheader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.ui.compose.SimpleSubHeaderText

class SimpleSubHeaderTextViewHolder(
    binding: ListItemComposeContainerBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until bind runs, and the row composes nothing while it is null.
     */
    val itemState: MutableStateFlow<SimpleSubHeaderTextAdapterItem?> = MutableStateFlow(null)

    init {
        binding.root.apply {
            setContent {
                MaterialTheme {
                    val item by itemState.collectAsState()

                    item?.let {
                        // Fixed padding of 16dp on the sides and 24dp above and below the text.
                        Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                            SimpleSubHeaderText(text = it.text)
                        }
                    }
                }
            }
        }
    }

    /**
     * Setting an equal item emits nothing, because StateFlow skips equal values.
     */
    fun bind(item: SimpleSubHeaderTextAdapterItem) {
        itemState.value = item
    }
}
