/*
 * Binds a series tile: a title with its first character uppercased, a label followed by a
 * pluralized book count, and a cover area that shows one, two or three artworks. onBind in
 * TileViewHolder stores content, position and list name before setupContent runs. The click
 * listener reads those fields when it fires. The size of the cover URL list alone picks the
 * visible cover layout. Each branch sets all three visibility helpers, so at most one layout
 * shows. Covers are loaded through the injected ImageManager with a rounded stroke.
 */
package ru.calvovel.android.tiles.viewholder

import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.tiles.R
import ru.calvovel.android.tiles.databinding.LayoutItemSeriesBinding
import ru.calvovel.android.tiles.util.glide.RoundStrokeTransformation
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.SeriesContent

class SeriesViewHolder(
    private val binding: LayoutItemSeriesBinding,
    private val imageManager: ImageManager,
) : TileViewHolder<LayoutItemSeriesBinding, SeriesContent>(binding) {

    override fun setupContent(content: SeriesContent, payloads: List<Any>) {
        // The listener is replaced on each bind. The event carries the list name as stored, which
        // may be null.
        itemView.setOnClickListener { sendUserEvent { UserEvent.SeriesEvent.OnClick(it, contentPosition, listName) } }
        with(binding) {
            // Only the first character is changed and the rest keeps its case; an empty title
            // stays empty.
            textViewSeriesName.text = content.title.replaceFirstChar { it.uppercase() }
            // The label and count phrase are joined by a space. For booksCount 2,
            // getQuantityString picks the locale's form for 2 and inserts "2".
            textViewSeriesBookCount.text = TextUtils.concat(
                SpannableString(holderContext().getString(ru.calvovel.android.strings.R.string.tiles_series_of_books)),
                " ",
                SpannableString(holderContext().resources.getQuantityString(
                    ru.calvovel.android.strings.R.plurals.tiles_book_plurals,
                    content.booksCount,
                    content.booksCount.toString()
                ))
            )

            val urls = content.topArtsUrl
            // An empty list hides all cover layouts.
            if (urls.isEmpty()) {
                setSingleCoverHidden(true)
                setDoubleCoverHidden(true)
                setTripleCoverHidden(true)
                return@with
            }

            // Sizes 1 and 2 have dedicated layouts. Any size of 3 or more uses the triple layout
            // and shows only urls[0] to urls[2]; for example, 5 URLs show the first three.
            when (urls.size) {
                1 -> {
                    setSingleCoverHidden(false)
                    setTripleCoverHidden(true)
                    setDoubleCoverHidden(true)
                    loadCover(urls[0], layoutCovers.imageViewSingleCover)
                }

                2 -> {
                    setSingleCoverHidden(true)
                    setDoubleCoverHidden(false)
                    setTripleCoverHidden(true)

                    loadCover(urls[0], layoutCovers.imageViewFirstDoubleCover)
                    loadCover(urls[1], layoutCovers.imageViewSecondDoubleCover)
                }

                else -> {
                    setSingleCoverHidden(true)
                    setDoubleCoverHidden(true)
                    setTripleCoverHidden(false)

                    loadCover(urls[0], layoutCovers.imageViewFirstCover)
                    loadCover(urls[1], layoutCovers.imageViewSecondCover)
                    loadCover(urls[2], layoutCovers.imageviewThirdCover)
                }
            }
        }
    }

    /**
     * GONE removes a hidden layout from measurement, so only the chosen one takes space.
     */
    private fun setDoubleCoverHidden(isHidden: Boolean) {
        with(binding) {
            layoutCovers.layoutDoubleCover.visibility = if (isHidden) View.GONE else View.VISIBLE
        }
    }

    private fun setTripleCoverHidden(isHidden: Boolean) {
        with(binding) {
            layoutCovers.layoutTripleCover.visibility = if (isHidden) View.GONE else View.VISIBLE
        }
    }

    private fun setSingleCoverHidden(isHidden: Boolean) {
        with(binding) {
            layoutCovers.layoutSingleCover.visibility = if (isHidden) View.GONE else View.VISIBLE
        }
    }

    /**
     * Rounds corners to 4dp and adds a 1dp stroke in tiles_white_stroke, both converted to pixels
     * by dpToPx. Sets the square placeholder drawable before into() binds the request to the view.
     */
    private fun loadCover(url: ArtCover, imageView: ImageView) {
        imageManager.loadAsync(url, imageView)
            .transformations(
                listOf(
                    RoundStrokeTransformation(
                        radius = 4.dpToPx().toFloat(),
                        colorInt = itemView.context.getColor(
                            ru.calvovel.android.shared.pricemapper.R.color.tiles_white_stroke
                        ),
                        strokeWidthPx = 1.dpToPx(),
                    )
                )
            )
            .placeholder(R.drawable.vector_error_placeholder_square)
            .into(imageView)
    }
}
