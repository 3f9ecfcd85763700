package ru.calvovel.android.genres.presentation.tags.popular.adapter

import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.collections.immutable.toPersistentList
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.genres.presentation.tags.popular.PopularTagsItem
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.view.HorizontalBookListView

/**
 * The popular tags list: one row per tag, its title (tapping it opens the tag) over a horizontal
 * list of the tag's books. [preloadTextSize] is the title text size in pixels.
 */
internal class PopularBooksAdapter(
    private val preloadTextSize: Int,
    private val bookClicked: (ArtSliderTileItem, TagModel) -> Unit,
    private val tagClicked: (TagModel) -> Unit,
) : ListAdapter<PopularTagsItem, PopularBooksAdapter.TagRowHolder>(TagItemDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagRowHolder =
        TagRowHolder(
            ComposeView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            }
        )

    override fun onBindViewHolder(holder: TagRowHolder, position: Int) {
        val item = getItem(position)
        holder.composeView.setContent {
            LitresTheme {
                TagRow(item)
            }
        }
    }

    @Composable
    private fun TagRow(item: PopularTagsItem) {
        val titleSize = with(LocalDensity.current) { preloadTextSize.toSp() }
        Column {
            Text(
                text = item.tagModel.title,
                modifier = Modifier
                    .clickable { tagClicked(item.tagModel) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.contentPrimary,
                fontSize = titleSize,
                fontWeight = FontWeight.Bold,
            )
            HorizontalBookListView(
                title = null,
                subtitle = null,
                items = item.books.toPersistentList(),
                onAllBooksClick = { tagClicked(item.tagModel) },
                onBookItemClick = { book, _ -> bookClicked(book, item.tagModel) },
            )
        }
    }

    class TagRowHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)

    private object TagItemDiff : DiffUtil.ItemCallback<PopularTagsItem>() {
        override fun areItemsTheSame(oldItem: PopularTagsItem, newItem: PopularTagsItem): Boolean =
            oldItem.tagModel.id == newItem.tagModel.id

        override fun areContentsTheSame(oldItem: PopularTagsItem, newItem: PopularTagsItem): Boolean =
            oldItem == newItem
    }
}
