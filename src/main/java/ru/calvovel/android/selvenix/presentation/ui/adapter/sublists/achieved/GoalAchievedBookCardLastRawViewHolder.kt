/*
 * Shows the last row of an achieved-books grid, with up to two book covers side by side in one
 * RecyclerView item. bind first puts placeholders in both image views at the default height. Then,
 * only when both cover URLs are present, it starts one asynchronous load per cover through
 * ImageManager. Each listener checks that the holder is still bound to the same item, then either
 * installs a rounded bitmap and resizes that view through applyCoverHeight and computeCoverHeight,
 * or falls back to the placeholder through resetCover. The portrait threshold comes from
 * GoalAchievedBookCardViewHolder, and both holders follow the same height rules.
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
import ru.calvovel.android.selvenix.databinding.ItemAchieveBookCardLastRowBinding
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.achieved.GoalAchievedBookCardViewHolder.Companion.SIZE_RATIO_FOR_OVER_HEIGHT_COVER
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.GoalAchievedBookCardLastRawItem

class GoalAchievedBookCardLastRawViewHolder(
    private val binding: ItemAchieveBookCardLastRowBinding,
    private val imageManager: ImageManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once per holder from resources and reused for every rounded drawable this holder
     * builds.
     */
    private val cornerRadius = holderContext().resources
        .getDimensionPixelSize(R.dimen.achieved_book_card_cover_corner_radius)

    /**
     * Item last passed to bind. Load callbacks compare against it by reference, so a load that
     * finishes after the holder has been rebound to another item leaves the views alone.
     */
    private var boundItem: GoalAchievedBookCardLastRawItem? = null

    fun bind(item: GoalAchievedBookCardLastRawItem) {
        boundItem = item
        val firstCover = item.coverUrl.first
        val secondCover = item.coverUrl.second

        // Placeholders go in before any load starts, so a recycled holder never shows the previous
        // item's covers while new ones are fetched. With the default-height flag set, the
        // dimensions passed here do not affect the resulting height.
        resetCovers(
            item.coveHeight.first,
            item.coverWidth.first
        )

        // Loads start only when both URLs are non-null. If either URL is missing, both views keep
        // the placeholder at the default height.
        if (firstCover != null && secondCover != null) {

            // Captured locally so the listener closures size the view from this item's first-cover
            // dimensions.
            val firstHeight = item.coveHeight.first
            val firstWidth = item.coverWidth.first

            imageManager.loadAsync(firstCover, null, holderContext())
                .transition(ImageAnimation.CrossFadeAnimation)
                .into(object : ImageLoaderListener {

                    override fun onLoadCleared() {}

                    // A failed load resets only the first image view to its placeholder with
                    // default height.
                    override fun onLoadFailed() {
                        if (boundItem !== item) return
                        resetCover(true, firstHeight, firstWidth)
                    }

                    override fun onLoadStarted() {}

                    // A decoded bitmap is wrapped in a RoundedBitmapDrawable with the holder's
                    // corner radius, while a null bitmap is handled like a failed load.
                    override fun onResourceReady(resource: Bitmap?) {
                        if (boundItem !== item) return
                        if (resource != null) {
                            val radiusDrawable = RoundedBitmapDrawableFactory.create(itemView.resources, resource)
                            radiusDrawable.cornerRadius = cornerRadius.toFloat()

                            binding.ivAchiveBookCardCoverLastRowFirst.setImageDrawable(radiusDrawable)

                            // The item's stored width and height drive the height, not the
                            // bitmap's own pixel size.
                            applyCoverHeight(firstWidth, firstHeight, true, false)
                        } else {
                            resetCover(true, firstHeight, firstWidth)
                        }
                    }
                })

            val secondHeight = item.coveHeight.second
            val secondWidth = item.coverWidth.second
            // Same flow as the first cover, but aimed at the second image view. The two loads are
            // independent, so either can finish first or fail alone.
            imageManager.loadAsync(secondCover, null, holderContext())
                .transition(ImageAnimation.CrossFadeAnimation)
                .into(object : ImageLoaderListener {

                    override fun onLoadCleared() {}

                    override fun onLoadFailed() {
                        if (boundItem !== item) return
                        resetCover(false, secondHeight, secondWidth)
                    }

                    override fun onLoadStarted() {}

                    override fun onResourceReady(resource: Bitmap?) {
                        if (boundItem !== item) return
                        if (resource != null) {
                            val radiusDrawable = RoundedBitmapDrawableFactory.create(itemView.resources, resource)
                            radiusDrawable.cornerRadius = cornerRadius.toFloat()

                            binding.ivAchiveBookCardCoverLastRowSecond.setImageDrawable(radiusDrawable)

                            applyCoverHeight(secondWidth, secondHeight, false, false)
                        } else {
                            resetCover(false, secondHeight, secondWidth)
                        }
                    }
                })
        }
    }

    /**
     * Puts the placeholder into both image views and sets both to the default height.
     */
    private fun resetCovers(coverHeight: Int, coverWidth: Int) {
        binding.apply {
            ivAchiveBookCardCoverLastRowFirst.setImageDrawable(
                AppCompatResources.getDrawable(holderContext(), R.drawable.ic_empty_book_cover_url)
            )
            ivAchiveBookCardCoverLastRowSecond.setImageDrawable(
                AppCompatResources.getDrawable(holderContext(), R.drawable.ic_empty_book_cover_url)
            )
            applyCoverHeight(coverWidth, coverHeight, true, true)
            applyCoverHeight(coverWidth, coverHeight, false, true)
        }
    }

    /**
     * Restores one image view, chosen by isFirst, to the placeholder at the default height and
     * leaves the other view untouched.
     */
    private fun resetCover(isFirst: Boolean, coverHeight: Int, coverWidth: Int) {
        val iv = if (isFirst) binding.ivAchiveBookCardCoverLastRowFirst else binding.ivAchiveBookCardCoverLastRowSecond
        iv.setImageDrawable(AppCompatResources.getDrawable(holderContext(), R.drawable.ic_empty_book_cover_url))
        applyCoverHeight(coverWidth, coverHeight, isFirst, true)
    }

    /**
     * Returns a pixel height, and the first matching branch wins. Default height takes priority.
     * Landscape or square covers keep their aspect ratio at a fixed width: 300x200 gives a ratio
     * of 1.5, so a 150 px width dimension yields 100. Portrait covers use oversized or regular
     * height dimensions, with separate values on tablets.
     */
    private fun computeCoverHeight(
        width: Int,
        height: Int,
        isDefaultHeight: Boolean
    ): Int {
        // Float division, so a zero height produces infinity or NaN instead of throwing.
        val sizeRatio = width.toFloat() / height
        val coverHeight = when {
            isDefaultHeight -> {
                holderContext().resources
                    .getDimensionPixelSize(R.dimen.default_book_card_cover_height)
            }

            width >= height -> {
                val coverWidth = if (holderContext().isTablet) {
                    holderContext().resources
                        .getDimensionPixelSize(R.dimen.default_book_card_cover_width_tablet)
                } else {
                    holderContext().resources
                        .getDimensionPixelSize(R.dimen.default_book_card_cover_width)
                }
                (coverWidth / sizeRatio).toInt()
            }

            // Example: 200x400 gives 0.5, below 0.65, so the oversized height applies, while
            // 260x400 gives exactly 0.65 and falls through to the regular height.
            holderContext().isTablet && sizeRatio < SIZE_RATIO_FOR_OVER_HEIGHT_COVER -> {
                holderContext().resources
                    .getDimensionPixelSize(R.dimen.default_book_card_cover_height_tablet_oversized)
            }

            holderContext().isTablet -> {
                holderContext().resources
                    .getDimensionPixelSize(R.dimen.default_book_card_cover_height_tablet)
            }

            sizeRatio < SIZE_RATIO_FOR_OVER_HEIGHT_COVER -> {
                holderContext().resources
                    .getDimensionPixelSize(R.dimen.default_book_card_cover_height_oversized)
            }

            else -> {
                holderContext().resources
                    .getDimensionPixelSize(R.dimen.default_book_card_cover_height)
            }
        }
        return coverHeight
    }

    /**
     * Writes the computed height into the chosen view's layout params and assigns them back, since
     * View.setLayoutParams requests a new layout while changing the field alone does not.
     */
    private fun applyCoverHeight(width: Int, height: Int, isFirst: Boolean, isDefaultHeight: Boolean) {
        if (isFirst) {
            val iv = binding.ivAchiveBookCardCoverLastRowFirst
            with(iv.layoutParams) {
                this.height = computeCoverHeight(width, height, isDefaultHeight)
                iv.layoutParams = this
            }
        } else {
            val iv = binding.ivAchiveBookCardCoverLastRowSecond
            with(iv.layoutParams) {
                this.height = computeCoverHeight(width, height, isDefaultHeight)
                iv.layoutParams = this
            }
        }
    }
}
