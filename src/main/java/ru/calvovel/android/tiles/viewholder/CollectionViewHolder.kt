/*
 * Binds a collection tile: a capitalized title, a label followed by a pluralized book count, and a
 * cover area that shows one, two or three artworks. TileViewHolder.onBind stores content, position
 * and list name before calling setupContent. The click listener set here reads those fields when
 * it fires, so it reports the latest bind. The number of cover URLs alone decides which cover
 * layout shows. Every branch sets all three visibility helpers, so at most one layout is visible.
 * Each visible cover is loaded through loadCover with the injected ImageManager.
 */
package ru.calvovel.android.tiles.viewholder

import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.utils.extensions.capitalizeString
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.tiles.R
import ru.calvovel.android.tiles.databinding.LayoutItemCollectionBinding
import ru.calvovel.android.tiles.util.glide.RoundStrokeTransformation
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.CollectionContent

class CollectionViewHolder(
    private val binding: LayoutItemCollectionBinding,
    private val imageManager: ImageManager,
) : TileViewHolder<LayoutItemCollectionBinding, CollectionContent>(binding) {

    override fun setupContent(content: CollectionContent, payloads: List<Any>) {
        // The listener is replaced on every bind. sendUserEvent builds the event only when content
        // has been bound and a callback is set. Here the event is given a non-null list name, so a
        // missing name is passed as an empty string.
        itemView.setOnClickListener { sendUserEvent { UserEvent.CollectionEvent.OnClick(it, contentPosition, listName.orEmpty()) } }
        with(binding) {
            textViewCollectionName.text = content.title.capitalizeString()
            // The result reads as the label, a space, then the count phrase. For booksCount 5,
            // getQuantityString picks the locale's plural form for 5 and substitutes "5" as its
            // format argument. The SpannableString wrappers keep any styling in the resource
            // strings through concat.
            textViewCollectionBookCount.text = TextUtils.concat(
                SpannableString(holderContext().getString(ru.calvovel.android.strings.R.string.tiles_collection_of_books)),
                " ",
                SpannableString(holderContext().resources.getQuantityString(
                    ru.calvovel.android.strings.R.plurals.tiles_book_plurals,
                    content.booksCount,
                    content.booksCount.toString()
                ))
            )

            val urls = content.topArtsUrls
            // With no covers all three layouts are hidden, so none keeps a previous bind's images.
            if (urls.isEmpty()) {
                setSingleCoverHidden(true)
                setDoubleCoverHidden(true)
                setTripleCoverHidden(true)
                return@with
            }

            // Sizes 1 and 2 get their own layouts. Any size of 3 or more falls to the triple
            // layout, which shows only the first three URLs. For example, 7 URLs show urls[0],
            // urls[1] and urls[2], and the rest are ignored.
            when (urls.size) {
                1 -> {
                    setSingleCoverHidden(false)
                    setDoubleCoverHidden(true)
                    setTripleCoverHidden(true)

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
     * Hidden layouts use GONE, not INVISIBLE, so they take no space in the cover area.
     */
    private fun setDoubleCoverHidden(isHidden: Boolean) {
        with(binding) {
            layoutCovers.layoutDoubleCover.visibility = if (isHidden) View.GONE else View.VISIBLE
        }
    }

    private fun setTripleCoverHidden(isHidden: Boolean) {
        with(binding) {
            with(binding) {
                layoutCovers.layoutTripleCover.visibility = if (isHidden) View.GONE else View.VISIBLE
            }
        }
    }

    private fun setSingleCoverHidden(isHidden: Boolean) {
        with(binding) {
            layoutCovers.layoutSingleCover.visibility = if (isHidden) View.GONE else View.VISIBLE
        }
    }

    /**
     * Each cover gets corners rounded to 4dp and a 1dp stroke in the tiles_white_stroke color,
     * both converted to pixels by dpToPx. The square placeholder drawable is set on the request
     * before into() binds it to the given view.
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
