/*
 * Fills the statistics RecyclerView from a list of StatisticItem values. Genre items become genre
 * cards built with the URL generator and the card listener, and any other item becomes a load-more
 * row tied to the load-more listener. The view type links the three overrides: getItemViewType
 * picks a constant, onCreateViewHolder inflates the matching layout, and onBindViewHolder binds by
 * holder class. ListAdapter diffs each submitted list with the nested callback.
 */
package ru.calvovel.android.profile.presentation.profilestatistic

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.profile.R

class ProfileStatisticAdapter(
    private val resourceUrlGenerator: ResourceUrlGenerator,
    private val genreCardListener: GenreCardListener,
    private val loadMoreListener: LoadMoreListener
) : ListAdapter<StatisticItem, RecyclerView.ViewHolder>(ProfileStatisticDiffCallback()) {

    /**
     * Any item that is not a GenreItem gets the load-more type, so every other StatisticItem
     * subtype is drawn as a load-more row.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is StatisticItem.GenreItem -> TYPE_GENRE_CARD
        else -> TYPE_LOAD_MORE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GenreStatisticViewHolder) {
            // The cast relies on getItemViewType having given this position the genre type. A
            // holder of any other class is left unbound.
            val item = getItem(position) as StatisticItem.GenreItem
            holder.bindData(item.topGenre, genreCardListener)
        } else if (holder is LoadMoreStatisticViewHolder) {
            holder.bindData(loadMoreListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_GENRE_CARD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_iem_fav_genre, parent, false)
                GenreStatisticViewHolder(view, resourceUrlGenerator)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_genre_statistic_load_more, parent, false)
                LoadMoreStatisticViewHolder(view)
            }
        }
    }

    class ProfileStatisticDiffCallback : DiffUtil.ItemCallback<StatisticItem>() {
        override fun areItemsTheSame(oldItem: StatisticItem, newItem: StatisticItem): Boolean {
            return when {
                // Genre rows match by genreId, so a genre whose data changes is updated in place
                // rather than removed and reinserted. Two load-more rows always match each other,
                // and mixed kinds never do.
                oldItem is StatisticItem.GenreItem && newItem is StatisticItem.GenreItem -> newItem.topGenre.genreId == oldItem.topGenre.genreId
                oldItem is StatisticItem.LoadMore && newItem is StatisticItem.LoadMore -> true
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: StatisticItem, newItem: StatisticItem): Boolean {
            return when {
                // Genre contents compare the whole topGenre with equals. All other pairs fall back
                // to equality of the items themselves.
                oldItem is StatisticItem.GenreItem && newItem is StatisticItem.GenreItem -> newItem.topGenre == oldItem.topGenre
                else -> oldItem == newItem
            }
        }
    }

    companion object {
        /**
         * Any viewType other than TYPE_GENRE_CARD inflates the load-more layout in
         * onCreateViewHolder.
         */
        const val TYPE_GENRE_CARD = 1
        const val TYPE_LOAD_MORE = 2
    }
}
