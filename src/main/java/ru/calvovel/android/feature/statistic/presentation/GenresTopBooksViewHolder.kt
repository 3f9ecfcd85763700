/*
 * Shows one top book cover in a genre statistic row. The cover URL comes from the art through the
 * injected generator, and Glide loads it into the image view.
 */
package ru.calvovel.android.feature.statistic.presentation

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.calvovel.android.profile.R
import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.profile.domain.TopArt

class GenresTopBooksViewHolder(view: View, private val resourceUrlGenerator: ResourceUrlGenerator) : RecyclerView.ViewHolder(view) {
    private val coverView: ImageView = view.findViewById<ImageView>(R.id.iv_item_genre_statistic_book)!!

    fun bindData(art: TopArt) {
        val url = art.getCoverUrl(resourceUrlGenerator)
        // Glide is bound to itemView, so the load follows that view.
        Glide.with(itemView).load(url).into(coverView)
    }
}
