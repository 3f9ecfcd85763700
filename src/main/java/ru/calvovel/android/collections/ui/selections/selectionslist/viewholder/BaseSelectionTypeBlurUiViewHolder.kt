/*
 * Draws a selection card from a BaseSelectionTypeBlurUiItem. It uses either a single slider cover
 * with a blurred strip, or up to three book covers over a blurred background. Subclasses call
 * onBind with their own views. Cover loading goes through ImageManager, either plainly, with a
 * blur, or with a placeholder picked from the target view's minimum height in dp. Every bind sets
 * each view's visibility explicitly because holders are recycled.
 */
package ru.calvovel.android.collections.ui.selections.selectionslist.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropTransformation

import ru.calvovel.android.collections.R
import ru.calvovel.android.collections.ui.selections.model.BaseSelectionTypeBlurUiItem
import ru.calvovel.android.commons.image.ImageManager

abstract class BaseSelectionTypeBlurUiViewHolder(
    parent: ViewGroup,
    isForAllSelections: Boolean,
    private val imageManager: ImageManager
) : RecyclerView.ViewHolder(parent) {

    /**
     * Rows shown on the all-selections screen are stretched to the full parent width. Other rows
     * keep the width from their layout.
     */
    init {
        if (isForAllSelections) {
            parent.updateLayoutParams<ViewGroup.LayoutParams> {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * A null url skips loading entirely. When showBlur is true, the image gets the same blur
     * transformation used for the slider strip.
     */
    private fun loadCover(url: String?, view: ImageView, showBlur: Boolean = false) {
        url?.let { arg ->
            if (showBlur) {
                imageManager.loadAsync(arg, view)
                    .transformations(listOf(BlurTransformation(50, 3)))
                    .into(view)

            } else {
                imageManager.loadAsync(arg, view)
                    .into(view)
            }
        }
    }

    private fun loadCoverWithPlaceholder(view: ImageView, url: String?) {
        url?.let { arg ->
            imageManager.loadAsync(arg, view).run {
                // The conversion is minimum height in px divided by screen density. For example,
                // 270 px at density 3.0 gives 90 dp and selects the 90 dp audio placeholder, and
                // 408 px gives 136 dp and the text-book placeholder. toInt truncates, so 89.9
                // becomes 89, which still falls inside the first range.
                val heightDp = view.minimumHeight / view.resources.displayMetrics.density

                // Placeholder is chosen by the view's height in dp
                val placeholder = when {
                    heightDp.toInt() in audioBookPlaceholderRange -> {
                        R.drawable.audio_book_placeholder_90_dp
                    }

                    heightDp.toInt() in audioBookOnlyPlaceholderRange -> {
                        R.drawable.audio_book_only_placeholder_113_dp
                    }

                    heightDp.toInt() in textBookPlaceholderRange -> {
                        R.drawable.text_book_placeholder_136_dp
                    }

                    else -> {
                        // No range matched, so 0 is passed as the placeholder resource.
                        0
                    }
                }

                placeholder(placeholder).into(view)
            }
        }
    }

    fun onBind(
        selectionItem: BaseSelectionTypeBlurUiItem,
        parentConstraintLayout: ConstraintLayout,
        nameTextView: TextView,
        firstBookImageView: ImageView,
        secondBookImageView: ImageView,
        thirdBookImageView: ImageView,
        counterTextView: TextView,
        backgroundCoverImageView: ImageView,
        blurImageView: ImageView
    ) {

        // The takeIf size checks keep get(1) and get(2) from throwing on short lists. Missing
        // covers become null instead.
        val firstArtCover = selectionItem.selectionItem.topArts?.firstOrNull()?.coverUrl
        val secondArtCover =
            selectionItem.selectionItem.topArts?.takeIf { it.size > 1 }?.get(1)?.coverUrl
        val thirdArtCover =
            selectionItem.selectionItem.topArts?.takeIf { it.size > 2 }?.get(2)?.coverUrl

        // A slider cover takes precedence over the book covers. All three book views are hidden,
        // and the same url feeds both the sharp background and the blurred strip.
        if (selectionItem.selectionItem.sliderCoverUrl != null) {

            firstBookImageView.visibility = View.GONE
            secondBookImageView.visibility = View.GONE
            thirdBookImageView.visibility = View.GONE

            loadCover(
                url = selectionItem.selectionItem.sliderCoverUrl,
                view = backgroundCoverImageView
            )

            // The crop comes first, then the blur. The strip is cut from the image's bottom, at
            // the view's width and its minimum height divided by 1.5. For example, a 300 px
            // minimum height gives a 200 px strip.
            selectionItem.selectionItem.sliderCoverUrl?.let { arg ->
                imageManager.loadAsync(arg, blurImageView)
                    .transformations(
                        listOf(
                            CropTransformation(
                                blurImageView.width,
                                (blurImageView.minimumHeight / 1.5).toInt(),
                                CropTransformation.CropType.BOTTOM
                            ),
                            BlurTransformation(50, 3)
                        )
                    )
                    .into(blurImageView)
            }

            parentConstraintLayout.clipToOutline = true
            backgroundCoverImageView.clipToOutline = true
            blurImageView.clipToOutline = true

            blurImageView.isVisible = true
        } else {
            // The views are made visible again here because a previous bind of this recycled
            // holder may have hidden them.
            firstBookImageView.visibility = View.VISIBLE
            secondBookImageView.visibility = View.VISIBLE
            thirdBookImageView.visibility = View.VISIBLE

            // A single cover is shown in the third slot, and the other two slots are hidden. The
            // same cover, blurred, fills the background.
            if (secondArtCover == null && thirdArtCover == null) {
                loadCoverWithPlaceholder(view = thirdBookImageView, url = firstArtCover)
                firstBookImageView.visibility = View.GONE
                secondBookImageView.visibility = View.GONE
                loadCover(
                    view = backgroundCoverImageView,
                    url = firstArtCover,
                    showBlur = true
                )
            } else if (thirdArtCover == null) {
                // With two covers, the first goes to the third slot and the second to the first
                // slot. The middle slot is hidden.
                loadCoverWithPlaceholder(view = thirdBookImageView, url = firstArtCover)
                loadCoverWithPlaceholder(view = firstBookImageView, url = secondArtCover)
                secondBookImageView.visibility = View.GONE
                loadCover(
                    view = backgroundCoverImageView,
                    url = firstArtCover,
                    showBlur = true
                )
            } else {

                // With three covers, each goes to its own slot in order. The second cover,
                // blurred, becomes the background.
                loadCoverWithPlaceholder(view = firstBookImageView, url = firstArtCover)
                loadCoverWithPlaceholder(view = secondBookImageView, url = secondArtCover)
                loadCoverWithPlaceholder(view = thirdBookImageView, url = thirdArtCover)
                loadCover(
                    view = backgroundCoverImageView,
                    url = secondArtCover,
                    showBlur = true
                )
            }

            blurImageView.isVisible = false

            parentConstraintLayout.clipToOutline = true
            backgroundCoverImageView.clipToOutline = true
        }

        nameTextView.text = selectionItem.selectionItem.name
        val bookCount = selectionItem.selectionItem.artsCount

        // bookCount is used both to choose the plural form and as the format argument for the
        // number shown.
        counterTextView.text = itemView.resources.getQuantityString(
            ru.calvovel.android.strings.R.plurals.favourite_genre_book_count_plural,
            bookCount,
            bookCount
        )
    }

    /**
     * Each range spans one dp either side of the matching placeholder height (90, 113, 136), so
     * small differences from truncation still match.
     */
    companion object {
        private val audioBookPlaceholderRange = 89..91
        private val audioBookOnlyPlaceholderRange = 112..114
        private val textBookPlaceholderRange = 135..137
    }
}
