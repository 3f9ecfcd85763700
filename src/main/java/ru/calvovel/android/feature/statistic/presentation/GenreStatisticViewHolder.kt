/*
 * Binds one genre card with its title, a pluralized book count, and covers. When folded, the card
 * shows three cover thumbnails; when unfolded, it shows a horizontal top-books list and a buy-more
 * link. Tapping the card asks the GenreCardListener to toggle folding, and tapping buy-more asks
 * it to open the genre. The holder never changes isFolded itself, so the layout only changes on a
 * later bindData call.
 */
package ru.calvovel.android.feature.statistic.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.Locale

import ru.calvovel.android.R
import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.feature.statistic.domain.GenreTopArts

class GenreStatisticViewHolder(view: View, private val resourceUrlGenerator: ResourceUrlGenerator) :
    RecyclerView.ViewHolder(view){

    private val titleView: TextView = itemView.findViewById(R.id.tv_item_fav_genre_title)
    private val bookCountView: TextView = itemView.findViewById(R.id.tv_item_fav_genre_book_cnt)
    private val buyMoreView: TextView = itemView.findViewById(R.id.tv_item_fav_genre_buy_more)

    private val genresRecyclerView: RecyclerView = itemView.findViewById(R.id.rv_item_fav_genres)

    private val firstCoverView: ImageView = itemView.findViewById(R.id.iv_item_genre_first)
    private val secondCoverView: ImageView = itemView.findViewById(R.id.iv_item_genre_second)
    private val thirdCoverView: ImageView = itemView.findViewById(R.id.iv_item_genre_third)

    init {
        // Set once here, because the layout manager stays in place across rebinds.
        genresRecyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun bindData(genreArts: GenreTopArts, listener: GenreCardListener) = with(itemView){
        // A new adapter on every bind keeps a recycled card from showing the previous genre's
        // books.
        val adapter = GenreStatisticTopBooksAdapter(genreArts.arts, resourceUrlGenerator)
        genresRecyclerView.adapter = adapter

        // Capitalizes only the first character with the root locale, so "fantasy" becomes
        // "Fantasy".
        titleView.text = genreArts.genreName.replaceFirstChar { it.uppercase(Locale.ROOT) }

        // genreCnt both selects the quantity string and fills its format argument; a count of 5
        // picks the matching form and inserts 5.
        val title = context.resources.getQuantityString(
            R.plurals.book_sequence,
            genreArts.genreCnt,
            genreArts.genreCnt
        )
        bookCountView.text = title
        // A zero count hides the label instead of showing zero books.
        bookCountView.isVisible = genreArts.genreCnt != 0

        itemView.setOnClickListener { listener.changeFoldness(genreArts.genreId) }

        buyMoreView.setOnClickListener { listener.openGenre(genreArts.genreId) }

        if (genreArts.isFolded) {
            genresRecyclerView.visibility = View.GONE
            buyMoreView.visibility = View.GONE
            firstCoverView.visibility = View.VISIBLE
            secondCoverView.visibility = View.VISIBLE
            thirdCoverView.visibility = View.VISIBLE
        } else {
            genresRecyclerView.visibility = View.VISIBLE
            buyMoreView.visibility = View.VISIBLE
            firstCoverView.visibility = View.GONE
            secondCoverView.visibility = View.GONE
            thirdCoverView.visibility = View.GONE
        }


        val arts = genreArts.arts
        // Fills the three slots from the first three arts. With only two arts, slot three is
        // cleared, so a recycled view keeps no stale cover.
        listOf(firstCoverView, secondCoverView, thirdCoverView).forEachIndexed { index, imageView ->
            if (arts.size > index) {
                val coverUrl = arts[index].getCoverUrl(resourceUrlGenerator)
                Glide.with(itemView)
                    .load(coverUrl)
                    .into(imageView)
            } else {
                Glide.with(itemView).clear(imageView)
                imageView.setImageDrawable(null)
            }
        }
    }
}
