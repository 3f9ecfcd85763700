/*
 * Renders an audio-serial episode row with Compose inside a RecyclerView holder. The content is
 * set once per holder and reads itemState. bind replaces that state, which makes the composable
 * redraw with the new episode.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.audioserial

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.bookcard.presentation.ui.compose.AudioSerialEpisode
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding

@StabilityInferred(parameters = 0)
internal class AudioSerialEpisodeViewHolder(
    binding: ListItemComposeContainerBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts as null, so the row draws nothing until the first bind.
     */
    val itemState: MutableStateFlow<AudioSerialEpisodeAdapterItem?> = MutableStateFlow(null)

    init {
        val composeView = binding.root
        // Renders the episode currently held in itemState
        composeView.setContent {
            val item = itemState.collectAsState().value
            if (item != null) {
                AudioSerialEpisode(item = item)
            }
        }
    }

    fun bind(item: AudioSerialEpisodeAdapterItem) {
        // Setting the flow value makes collectAsState recompose with the new item. A recycled
        // holder keeps showing its previous episode until this runs.
        itemState.value = item
    }

}
