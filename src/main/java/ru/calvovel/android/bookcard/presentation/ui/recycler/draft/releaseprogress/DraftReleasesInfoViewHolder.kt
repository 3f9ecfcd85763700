/*
 * Hosts the release-info Compose block inside a RecyclerView row. The composition is set once in
 * init and reads itemState. As a result, bind only updates that flow, and Compose redraws with the
 * new item instead of building new content.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.draft.releaseprogress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.ui.compose.DraftReleasesInfoBlock

class DraftReleasesInfoViewHolder(
    binding: ListItemComposeContainerBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts as null, so the row draws nothing until the first bind.
     */
    val itemState: MutableStateFlow<DraftReleasesInfoAdapterItem?> = MutableStateFlow(null)

    init {
        binding.root.apply {
            setContent {
                MaterialTheme {
                    val item by itemState.collectAsState()
                    item?.let {
                        // The Box fills the row width and centres the block within it.
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            DraftReleasesInfoBlock(
                                lastReleasedChapterDate = it.lastReleasedChapterDate
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * When the holder is reused for another row, only this value changes. Because StateFlow skips
     * equal values, an equal data-class item triggers no update.
     */
    fun bind(item: DraftReleasesInfoAdapterItem) {
        itemState.value = item
    }
}
