package ru.calvovel.search.presentation.viewholders.suggest

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.search.databinding.ItemNoveltyDoorBinding

class NoveltyDoorViewHolder internal constructor(
    binding: ItemNoveltyDoorBinding,
    private val listener: NoveltyDoorAdapter.NoveltyDoorClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.noveltyEntryPointComposeView.apply {
            // Content is set once in init, so a recycled holder keeps the same card without
            // rebinding.
            setContent {
                LitresTheme {
                    NoveltyEntryPointCard(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 15.dp,
                            end = 16.dp,
                            bottom = 12.dp
                        )
                    )
                }
            }
            // Clicks are handled on the compose view itself, not inside the composable
            setOnClickListener { listener.onNoveltyDoorClick() }
        }
    }

}
