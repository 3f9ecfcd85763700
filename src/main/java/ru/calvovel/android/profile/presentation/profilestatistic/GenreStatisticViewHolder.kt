/*
 * Binds one genre card. It capitalises the genre name, wires a card click to open the genre and a
 * buy-more click to toggle folding, then shows either three cover previews or a horizontal list of
 * up to ten top arts. The fold state is read from GenreTopArts on every bind, so a change to
 * isFolded appears only once the item is bound again.
 */
package ru.calvovel.android.profile.presentation.profilestatistic

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.Locale
import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.profile.R
import ru.calvovel.android.profile.domain.GenreTopArts

class GenreStatisticViewHolder(view: View, private val urlGenerator: ResourceUrlGenerator) : RecyclerView.ViewHolder(view) {
    private val titleView: TextView = view.findViewById<TextView>(R.id.tv_item_fav_genre_title)!!
    private val buyMoreView: TextView = view.findViewById<TextView>(R.id.tv_item_fav_genre_buy_more)!!
    private val genreList: RecyclerView = view.findViewById<RecyclerView>(R.id.rv_item_fav_genres)!!
    private val firstCover: ImageView = view.findViewById<ImageView>(R.id.iv_item_genre_first)!!
    private val secondCover: ImageView = view.findViewById<ImageView>(R.id.iv_item_genre_second)!!
    private val thirdCover: ImageView = view.findViewById<ImageView>(R.id.iv_item_genre_third)!!

    /**
     * The layout manager is set once for the life of the holder; each bind replaces only the
     * adapter.
     */
    init {
        val layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
      genreList.layoutManager = layoutManager
    }

    fun bindData( genreArts: GenreTopArts, listener: GenreCardListener) {
        // A fresh adapter is built on every bind so that a recycled holder lists this genre's arts
        // rather than the previous genre's.
        val adapter = GenreStatisticTopBooksAdapter(genreArts.arts, urlGenerator)
        genreList.adapter = adapter
        var genreNameText = genreArts.genreName
        if( genreNameText.isNotEmpty()) {
          // Only the first character is uppercased, using Locale.ROOT, so "fantasy" becomes
          // "Fantasy". An empty name is skipped because substring(0, 1) would throw on it.
          genreNameText = genreNameText.substring(startIndex = 0, endIndex = 1).uppercase(Locale.ROOT) + genreNameText.substring(1)
        }
        titleView.text = genreNameText
        // Both listeners are set again on each bind so they capture the current genre id instead
        // of one from an earlier binding.
        itemView.setOnClickListener { genreArts.genreId.let{ listener.openGenre(it) } }
        buyMoreView.setOnClickListener { listener.changeFoldness(genreArts.genreId) }

        // When folded, the list and the buy-more text are hidden and the three covers are shown.
        // Unfolding reverses this, so buy-more can only be tapped while unfolded.
        if( genreArts.isFolded ) {
            genreList.visibility = View.GONE
            buyMoreView.visibility = View.GONE
            firstCover.visibility = View.VISIBLE
            secondCover.visibility = View.VISIBLE
            thirdCover.visibility = View.VISIBLE
        } else {
            genreList.visibility = View.VISIBLE
            buyMoreView.visibility = View.VISIBLE
            firstCover.visibility = View.GONE
            secondCover.visibility = View.GONE
            thirdCover.visibility = View.GONE
        }

        val covers = genreArts.arts
        // With fewer than three arts the spare covers are cleared, so they show no image left from
        // the genre bound before.
        listOf(firstCover, secondCover, thirdCover).forEachIndexed { index, imageView ->
            if( covers.size > index ) {
                // For example, with two arts, covers 0 and 1 load their images and the third cover
                // is cleared.
                Glide.with(itemView).load(covers[index].getCoverUrl(urlGenerator)).into(imageView)
            } else {
                Glide.with(itemView).clear(imageView)
            }
        }



    }
}
