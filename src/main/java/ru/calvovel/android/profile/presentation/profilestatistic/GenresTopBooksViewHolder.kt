/*
 * Shows one top book cover in a genre statistics card, loading the image with Glide from a URL
 * built by the given ResourceUrlGenerator.
 */
package ru.calvovel.android.profile.presentation.profilestatistic

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.profile.R
import ru.calvovel.android.profile.domain.TopArt

class GenresTopBooksViewHolder(
    view: View,
    private val urlGenerator: ResourceUrlGenerator
) : RecyclerView.ViewHolder(view) {

    /**
     * The !! makes construction fail at once if the layout lacks this view.
     */
    private val coverImageView: ImageView = view.findViewById<ImageView>(R.id.iv_item_genre_statistic_book)!!

    /**
     * Glide replaces any earlier request on this ImageView, so a recycled holder does not show an
     * old cover.
     */
    fun bindData(art: TopArt) {
        Glide.with(itemView)
            .load(art.getCoverUrl(urlGenerator))
            .into(coverImageView)
    }

}
