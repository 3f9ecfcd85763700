/*
 * Draws one book tile: a cover sized to the book's own aspect ratio and loaded asynchronously, the
 * title, author, series position and a marketing badge. A blur flag blurs both the cover and the
 * title. Holders are reused across positions, so the holder keeps the last bound item. The one
 * click listener set at construction reports whichever book is shown when it is tapped. bind must
 * set every view from the item, or a recycled tile would keep the previous book's state.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.lists

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import jp.wasabeef.glide.transformations.BlurTransformation
import ru.calvovel.android.bookcard.databinding.ListItemBookCardBookBinding
import ru.calvovel.android.bookcard.domain.BookItem
import ru.calvovel.android.bookcard.domain.MarketingLabel
import ru.calvovel.android.commons.extensions.blur
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.extensions.setTextOrGone
import ru.calvovel.android.commons.extensions.unBlur
import ru.calvovel.android.commons.image.ImageAnimation
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.design.getResourceFromAttribute
import ru.calvovel.android.design.gone
import ru.calvovel.android.strings.R

class BookViewHolder(
    private val binding: ListItemBookCardBookBinding,
    private val imageManager: ImageManager,
    private val onItemClick: (BookItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Null until the first bind, so a tap before that does nothing.
     */
    private var currentItem: BookItem? = null
    /**
     * One ConstraintSet serves every bind of this holder. NONE means no locking, so it must only
     * be used from one thread.
     */
    private val constraintSet by lazy(LazyThreadSafetyMode.NONE) {
        ConstraintSet()
    }

    init {
        // Registered once, not per bind. The listener reads currentItem at tap time, so it follows
        // rebinding.
        itemView.setOnClickListener {
            currentItem?.let(onItemClick)
        }
    }

    fun bind(item: BookItem) {
        currentItem = item

        binding.imageViewBookListItemCover.setClipToOutline(true)
        // The cover's width and height give a ConstraintLayout ratio string; for example, 120 and
        // 180 give "120:180".
        val ratio = String.format(Locale.getDefault(), "%d:%d", item.coverWidth, item.coverHeight)
        // clone first copies the root's existing constraints. Only the cover's ratio is then
        // changed, and applyTo writes the set back so the other constraints stay as they were.
        constraintSet.apply {
            clone(binding.root)
            setDimensionRatio(binding.imageViewBookListItemCover.id, ratio)
            applyTo(binding.root)
        }

        // The transformation list is chosen on every bind. A blurred book gets a
        // BlurTransformation with radius 25 and sampling 3, and any other book gets an empty list.
        imageManager.loadAsync(item.coverUrl, binding.imageViewBookListItemCover, holderContext())
            .transformations(
                if (item.needBlur) {
                    listOf(BlurTransformation(25, 3))
                } else {
                    emptyList()
                }
            )
            .transition(ImageAnimation.CrossFadeAnimation)
            .into(binding.imageViewBookListItemCover)

        binding.textViewBookListItemTitle.text = item.name
        binding.textViewBookListItemAuthor.text = item.authorName

        // A null series position passes null through the safe call; a position of 3 becomes "3".
        binding.textViewSequenceOrder.setTextOrGone(item.orderInSequence?.toString())

        // The title follows the same flag as the cover. Both branches are needed so a reused view
        // drops an earlier blur.
        binding.textViewBookListItemTitle.apply {
            when {
                item.needBlur -> blur()
                else -> unBlur()
            }
        }

        item.marketingLabel.also { label ->
            when (label) {
                MarketingLabel.SALES_HIT -> showMarketingLabel(
                    R.string.tiles_marketing_label_sales_hit,
                    ru.calvovel.android.design.R.attr.colorMarketingLabelHit
                )
                MarketingLabel.BELVEREX_EXCLUSIVE -> showMarketingLabel(
                    R.string.tiles_marketing_label_sales_exclisuve,
                    ru.calvovel.android.design.R.attr.colorMarketingLabelExclusive
                )
                MarketingLabel.NEW -> showMarketingLabel(
                    R.string.tiles_marketing_label_new,
                    ru.calvovel.android.design.R.attr.colorMarketingLabelNew
                )
                // Every label value is handled, so a reused view never keeps an old label; note
                // that showMarketingLabel also makes the view visible.
                MarketingLabel.NONE -> binding.tvMarketingLabel.gone()
            }
        }
    }

    /**
     * Shows the badge with the given text. Its background tint comes from a theme attribute, which
     * is first resolved to a color resource and then loaded as a ColorStateList from the holder's
     * context.
     */
    private fun showMarketingLabel(
        @StringRes stringRes: Int,
        @AttrRes backgroundColorAttrRes: Int,
    ) {
        with(binding.tvMarketingLabel) {
            text = holderContext().getString(stringRes)
            visibility = View.VISIBLE
            backgroundTintList = holderContext().getColorStateList(
                holderContext().getResourceFromAttribute(backgroundColorAttrRes)
            )
        }
    }
}
