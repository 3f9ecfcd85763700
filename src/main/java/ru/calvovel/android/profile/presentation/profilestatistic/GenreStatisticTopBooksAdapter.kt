/*
 * Feeds the horizontal list inside a genre card with at most ten of that genre's top arts. It
 * inflates one top-book item layout per row and passes each view holder its art and the URL
 * generator.
 */
package ru.calvovel.android.profile.presentation.profilestatistic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.profile.R
import ru.calvovel.android.profile.domain.TopArt

class GenreStatisticTopBooksAdapter(val arts: List<TopArt>, private val urlGenerator: ResourceUrlGenerator) :
        RecyclerView.Adapter<GenresTopBooksViewHolder>() {
    companion object {
        const val MAX_BOOK_COUNT = 10
    }

    /**
     * The count is capped at MAX_BOOK_COUNT, so with 14 arts only positions 0 to 9 are bound, and
     * with 3 arts all three are.
     */
    override fun getItemCount(): Int =
            if (arts.size < MAX_BOOK_COUNT) arts.size else MAX_BOOK_COUNT


    override fun onBindViewHolder(holder: GenresTopBooksViewHolder, position: Int) {
        // The position is always below getItemCount, which is at most arts.size, so indexing stays
        // within arts.
        holder.bindData(arts[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenresTopBooksViewHolder {
        val holder = LayoutInflater.from(parent.context).inflate(R.layout.item_genre_statistic_top_book, parent, false)
        return GenresTopBooksViewHolder(holder, urlGenerator)
    }


}
