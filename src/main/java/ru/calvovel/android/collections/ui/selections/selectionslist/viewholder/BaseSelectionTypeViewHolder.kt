/*
 * Fills one selection card in a recycler list from a BaseSelectionTypeItem: up to two covers, the
 * name, a pluralised count and a tinted background. The constructor may widen the item view.
 * Subclasses then call onBind with their own views, so the base keeps no view references besides
 * imageManager. A lone cover is drawn in a new ImageView centred in the background; every other
 * case uses the two image views passed in.
 */
package ru.calvovel.android.collections.ui.selections.selectionslist.viewholder

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import ru.calvovel.android.collections.R
import ru.calvovel.android.collections.ui.selections.model.BaseSelectionTypeItem
import ru.calvovel.android.collections.ui.selections.model.SelectionColorType
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.network.foundation.models.common.ArtType

/**
 * parent is handed to ViewHolder as the item view itself, not as a container it will be added to.
 */
abstract class BaseSelectionTypeViewHolder(
    parent: ViewGroup,
    isForAllSelections: Boolean,
    val imageManager: ImageManager,
) : RecyclerView.ViewHolder(parent) {
    init {
        // Only full-list holders stretch to the row width; otherwise the inflated width is kept.
        if (isForAllSelections) {
            parent.layoutParams = parent.layoutParams.apply {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    fun onBind(
        selectionItem: BaseSelectionTypeItem,
        nameTextView: TextView,
        imageView1: ImageView,
        imageView2: ImageView,
        countTextView: TextView,
        backgroundView: View,
    ) {
        // Null when topArts is null or empty or the first coverUrl is null; e.g. one art with a
        // URL sets cover1Res and leaves cover2Res null, which picks the single-cover branch.
        val cover1Res = selectionItem.selectionItem.topArts?.takeIf { it.isNotEmpty() }?.get(0)?.coverUrl
        val cover2Res = selectionItem.selectionItem.topArts?.takeIf { it.size > 1 }?.get(1)?.coverUrl
        (backgroundView as FrameLayout).run {
            // Removes the centred cover an earlier bind of this recycled holder added, so covers
            // never stack up.
            removeAllViews()
            // A single cover is shown alone, centred inside the background
            if (cover2Res == null && cover1Res != null) {
                // Hidden here and shown again in the other branch, since a recycled holder may
                // arrive from either case.
                imageView1.visibility = View.GONE
                imageView2.visibility = View.GONE
                val imageCoverView = ImageView(holderContext())
                val artWithoutAudioType = selectionItem.selectionItem.topArts?.firstOrNull()
                // Audio, podcast and podcast-episode arts get the audio width; any other type, or
                // a null art, gets the text width. The height is shared.
                val layoutWith = when (artWithoutAudioType?.artType) {
                    ArtType.AUDIO,
                    ArtType.PODCAST,
                    ArtType.PODCAST_EPISODE -> {
                        holderContext().resources.getDimensionPixelSize(R.dimen.selection_solo_image_audio_width)
                    }
                    else -> holderContext().resources.getDimensionPixelSize(R.dimen.selection_solo_image_text_width)
                }
                val layoutHeight = holderContext().resources.getDimensionPixelSize(R.dimen.selection_solo_image_height)
                imageCoverView.layoutParams = FrameLayout.LayoutParams(
                    layoutWith,
                    layoutHeight,
                    Gravity.CENTER
                )
                imageCoverView.adjustViewBounds = true
                addView(imageCoverView)
                artWithoutAudioType?.coverUrl?.let { url ->
                    imageManager.loadAsync(url, imageCoverView).fitCenter().into(imageCoverView)
                }
            } else {
                imageView1.visibility = View.VISIBLE
                imageView2.visibility = View.VISIBLE
                imageView1.adjustViewBounds = true
                imageView2.adjustViewBounds = true
                cover1Res?.let { url ->
                    imageManager.loadAsync(url, imageView2).fitCenter().into(imageView1)
                }
                cover2Res?.let { url ->
                    imageManager.loadAsync(url, imageView2).fitCenter().into(imageView2)
                }
            }
        }

        nameTextView.text = selectionItem.selectionItem.name
        // artsCount both picks the plural form and fills the format argument.
        countTextView.text = itemView.resources.getQuantityString(
            ru.calvovel.android.strings.R.plurals.favourite_genre_book_count_plural,
            selectionItem.selectionItem.artsCount,
            selectionItem.selectionItem.artsCount
        )
        // The when covers all four colour types and yields a theme attribute, which MaterialColors
        // resolves through the background view's context.
        val color = when (selectionItem.selectionColorType) {
            SelectionColorType.GREEN -> R.attr.selectionBackgroundGreen
            SelectionColorType.BLUE -> R.attr.selectionBackgroundBlue
            SelectionColorType.ORANGE -> R.attr.selectionBackgroundOrange
            SelectionColorType.GRAY -> R.attr.selectionBackgroundGray
        }
        backgroundView.backgroundTintList =
            ColorStateList.valueOf(MaterialColors.getColor(backgroundView, color))
    }
}
