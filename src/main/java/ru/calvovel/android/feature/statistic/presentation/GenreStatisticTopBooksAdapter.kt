/*
 * Feeds a horizontal list with a genre's top arts, showing only the first ten. Each row is
 * inflated from the top-book layout. The row is bound by GenresTopBooksViewHolder, which gets the
 * URL generator for its cover.
 */
package ru.calvovel.android.feature.statistic.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.R
import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.profile.domain.TopArt

class GenreStatisticTopBooksAdapter(
    val arts: List<TopArt>,
    private val resourceUrlGenerator: ResourceUrlGenerator
) : RecyclerView.Adapter<GenresTopBooksViewHolder>() {

    override fun getItemCount(): Int {
        // Caps the row count at ten. With 25 arts, positions 0 to 9 are bound and the rest never
        // appear; an empty list gives zero rows.
        return arts.size.coerceAtMost(10)
    }

    override fun onBindViewHolder(holder: GenresTopBooksViewHolder, position: Int) {
        // Position is always below the capped count, so indexing stays inside the list.
        holder.bindData(arts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenresTopBooksViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_genre_statistic_top_book,
            parent,
            false
        )
        return GenresTopBooksViewHolder(itemView, resourceUrlGenerator)
    }

    companion object
}
