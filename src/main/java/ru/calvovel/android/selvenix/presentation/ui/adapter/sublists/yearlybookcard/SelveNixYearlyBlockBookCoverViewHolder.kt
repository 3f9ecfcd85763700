/*
 * Binds an achieved-book cover into a card. bind first shows a placeholder drawable at the default
 * width. It then loads the cover asynchronously through ImageManager with fit-center and
 * cross-fade. On success it swaps in a rounded bitmap and resizes the card to the cover's
 * proportions. boundItem records the latest bound item, so callbacks that arrive after the holder
 * is rebound are dropped. Every drawable change is followed by applyCoverWidth, so the card width
 * always matches what is shown.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.yearlybookcard

import android.graphics.Bitmap
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.image.ImageAnimation
import ru.calvovel.android.commons.image.ImageLoaderListener
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.selvenix.R
import ru.calvovel.android.selvenix.databinding.ItemSelveNixYearlyBlockBookCoverBinding
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.GoalAchievedBookCardListItem

class SelveNixYearlyBlockBookCoverViewHolder(
    val binding: ItemSelveNixYearlyBlockBookCoverBinding,
    val imageManager: ImageManager
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once per holder, in pixels, and applied to every loaded bitmap.
     */
    private val cornerRadius = holderContext(SelveNixYearlyBlockBookCoverViewHolder@ this).resources.getDimensionPixelSize(R.dimen.achieved_book_card_cover_corner_radius)

    /**
     * Compared by identity in the load callbacks: a result for an earlier item must not overwrite
     * the row after recycling.
     */
    private var boundItem: GoalAchievedBookCardListItem? = null

    fun bind(item:GoalAchievedBookCardListItem){
        boundItem = item
        val url = item.coverUrl

        // Resetting before the load stops a recycled view from showing the previous book's cover
        // while the new one downloads.
        binding.ivSelveNixYearlyBlockBookCardCover.setImageDrawable(AppCompatResources.getDrawable(
            holderContext(SelveNixYearlyBlockBookCoverViewHolder@this),  R.drawable.ic_empty_book_cover_url))
        applyCoverWidth(item, useDefaultWidth = true)
        // With no target view, the bitmap arrives in the listener, so the holder can round it and
        // resize the card itself.
        imageManager.loadAsync(url, imageView = null, context = holderContext(SelveNixYearlyBlockBookCoverViewHolder@this))
            .fitCenter()
            .transition(ImageAnimation.CrossFadeAnimation)
            .into(object : ImageLoaderListener {
                override fun onLoadStarted() {}

                override fun onLoadFailed() {
                    // A failure for a stale request is ignored, so it leaves the current item's
                    // display alone.
                    if (boundItem !== item) return
                    binding.ivSelveNixYearlyBlockBookCardCover.setImageDrawable(AppCompatResources.getDrawable(
                        holderContext(this@SelveNixYearlyBlockBookCoverViewHolder),  R.drawable.ic_empty_book_cover_url))
                    applyCoverWidth(item, useDefaultWidth = true)
                }

                override fun onResourceReady(resource: Bitmap?) {
                    if (boundItem !== item) return
                    // A null bitmap is handled like a failure: placeholder and default width.
                    if (resource != null) {
                        val d = RoundedBitmapDrawableFactory.create(itemView.resources, resource)
                        d.cornerRadius = cornerRadius.toFloat()
                        binding.ivSelveNixYearlyBlockBookCardCover.setImageDrawable(d)
                        // Only a real cover switches to the aspect-based width.
                        applyCoverWidth(item, useDefaultWidth = false)
                    } else {
                        binding.ivSelveNixYearlyBlockBookCardCover.setImageDrawable(AppCompatResources.getDrawable(
                            holderContext(this@SelveNixYearlyBlockBookCoverViewHolder),  R.drawable.ic_empty_book_cover_url))
                        applyCoverWidth(item, useDefaultWidth = true)
                    }
                }

                override fun onLoadCleared() {}
            })
    }

    /**
     * Sets the card width. The placeholder width is used when asked, or for portrait covers. For
     * landscape or square covers the width is the default height times width/height. For example,
     * a 300x200 cover with a 150px default height gives 150 × 1.5 = 225px.
     */
    private fun applyCoverWidth(item: GoalAchievedBookCardListItem, useDefaultWidth : Boolean){
        itemView.apply {
            // Throws if the item view has no layout params yet, for example a view inflated
            // without a parent.
            val layoutParams = layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            layoutParams.apply {
                width = if(useDefaultWidth)
                {holderContext(this@SelveNixYearlyBlockBookCoverViewHolder).resources.getDimensionPixelSize(R.dimen.default_book_card_cover_width)}
                else {
                    val widthHeightRatio: Float = item.coverWidth.toFloat()/item.coverHeight.toFloat()
                    if(item.coverWidth>=item.coverHeight)
                    {(holderContext(this@SelveNixYearlyBlockBookCoverViewHolder).resources.getDimensionPixelSize(R.dimen.default_book_card_cover_height)*widthHeightRatio).toInt()}
                    else {holderContext(this@SelveNixYearlyBlockBookCoverViewHolder).resources.getDimensionPixelSize(R.dimen.default_book_card_cover_width)}

                }
            }
            // Assigning the params back makes the view request a new layout, so the width change
            // takes effect.
            this.layoutParams = layoutParams
        }
    }
}
