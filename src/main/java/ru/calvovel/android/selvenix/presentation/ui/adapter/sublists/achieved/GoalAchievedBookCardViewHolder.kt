/*
 * Shows one achieved book as a single cover image in a RecyclerView item. bind sets a placeholder
 * at the default height and, when a cover URL exists, loads it asynchronously through
 * ImageManager. The listener ignores results once the holder has been rebound to another item.
 * Otherwise it installs a rounded bitmap and resizes the view, or restores the placeholder.
 * updateCoverLayout holds the height rules, which the last-row holder in this package repeats
 * using this class's ratio constant.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.achieved

import android.graphics.Bitmap
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.image.ImageAnimation
import ru.calvovel.android.commons.image.ImageLoaderListener
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.selvenix.R
import ru.calvovel.android.selvenix.databinding.ItemAchiveBookCardBinding
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.GoalAchievedBookCardListItem

class GoalAchievedBookCardViewHolder(
    private val binding: ItemAchiveBookCardBinding,
    private val imageManager: ImageManager
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Width-to-height ratio below which a portrait cover gets the oversized height. Both
         * holders in this package read it.
         */
        const val SIZE_RATIO_FOR_OVER_HEIGHT_COVER = 0.65f
    }

    /**
     * Looked up once per holder and reused for each rounded drawable it creates.
     */
    private val cornerRadius =
        holderContext().resources.getDimensionPixelSize(R.dimen.achieved_book_card_cover_corner_radius)

    /**
     * Item from the latest bind. Callbacks compare it by reference, so results belonging to an
     * earlier item are dropped.
     */
    private var boundItem: GoalAchievedBookCardListItem? = null

    fun bind(item: GoalAchievedBookCardListItem) {
        val coverUrl = item.coverUrl
        boundItem = item

        // Reset before loading so a recycled holder does not keep showing the previous book's
        // cover.
        binding.ivAchiveBookCardCover.setImageDrawable(
            AppCompatResources.getDrawable(holderContext(), R.drawable.ic_empty_book_cover_url)
        )
        updateCoverLayout(item, true)

        // A null URL starts no load and leaves the placeholder at the default height.
        if (coverUrl != null) {
            imageManager.loadAsync(coverUrl, null, holderContext())
                .transition(ImageAnimation.CrossFadeAnimation)
                .into(object : ImageLoaderListener {
                    override fun onLoadCleared() {}

                    override fun onLoadFailed() {
                        if (boundItem !== item) return
                        binding.ivAchiveBookCardCover
                            .setImageDrawable(
                                AppCompatResources.getDrawable(holderContext(), R.drawable.ic_empty_book_cover_url)
                            )
                        updateCoverLayout(item, true)
                    }

                    override fun onLoadStarted() {}

                    // A null bitmap gets the same placeholder and default height as a failed load.
                    override fun onResourceReady(resource: Bitmap?) {
                        if (boundItem !== item) return
                        if (resource != null) {
                            val radiusDrawable = RoundedBitmapDrawableFactory.create(itemView.resources, resource)
                            radiusDrawable.cornerRadius = cornerRadius.toFloat()
                            binding.ivAchiveBookCardCover.setImageDrawable(radiusDrawable)
                            // The stored coverWidth and coverHeight of the item decide the height
                            // here, not the loaded bitmap's size.
                            updateCoverLayout(item, false)
                        } else {
                            binding.ivAchiveBookCardCover.setImageDrawable(
                                AppCompatResources.getDrawable(holderContext(), R.drawable.ic_empty_book_cover_url)
                            )
                            updateCoverLayout(item, true)
                        }
                    }
                })
        }
    }

    /**
     * Branch order: default height first, then a ratio-preserving height for landscape or square
     * covers, then tablet oversized or regular, then phone oversized or regular. Example: a
     * 400x300 cover has a ratio of about 1.33, so with a 200 px width dimension the height becomes
     * 150.
     */
    private fun updateCoverLayout(item: GoalAchievedBookCardListItem, isDefaultHeight: Boolean) {
        with(binding.ivAchiveBookCardCover.layoutParams) {
            val sizeRatio = item.coverWidth.toFloat() / item.coverHeight
            this.height = when {
                isDefaultHeight -> {
                    holderContext().resources.getDimensionPixelSize(R.dimen.default_book_card_cover_height)
                }
                item.coverWidth >= item.coverHeight -> {
                    val coverWidth = if (holderContext().isTablet) {
                        holderContext().resources.getDimensionPixelSize(R.dimen.default_book_card_cover_width_tablet)
                    } else {
                        holderContext().resources.getDimensionPixelSize(R.dimen.default_book_card_cover_width)
                    }
                    (coverWidth / sizeRatio).toInt()
                }
                holderContext().isTablet && sizeRatio < SIZE_RATIO_FOR_OVER_HEIGHT_COVER -> {
                    holderContext().resources.getDimensionPixelSize(R.dimen.default_book_card_cover_height_tablet_oversized)
                }
                holderContext().isTablet -> {
                    holderContext().resources.getDimensionPixelSize(R.dimen.default_book_card_cover_height_tablet)
                }
                sizeRatio < SIZE_RATIO_FOR_OVER_HEIGHT_COVER -> {
                    holderContext().resources.getDimensionPixelSize(R.dimen.default_book_card_cover_height_oversized)
                }
                else -> {
                    holderContext().resources.getDimensionPixelSize(R.dimen.default_book_card_cover_height)
                }
            }

            // Assigning the params back makes the view request a new layout, so the new height
            // takes effect.
            binding.ivAchiveBookCardCover.layoutParams = this
        }
    }
}
