/*
 * Loads a cover image into an image view through the image manager, first sizing the view to the
 * cover's aspect ratio and then choosing image transformations by cover kind. render resizes the
 * view and keeps the returned size, because the triple-rounded transformation builds its tile and
 * step sizes from it. It then picks a portrait or landscape placeholder, configures the loader
 * with the local cache flag, and wraps the chosen transformations into one MultiTransformation.
 * The listener shows the placeholder while loading and on failure, and shows the bitmap when
 * ready. Last, the series number goes into the text view.
 */
package ru.calvovel.android.tiles.viewholder.render

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import jp.wasabeef.glide.transformations.BlurTransformation
import ru.calvovel.android.booklist.ui.R
import ru.calvovel.android.commons.extensions.setTextOrGone
import ru.calvovel.android.commons.image.ImageLoaderListener
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.tiles.util.glide.GlideTripleImagesTransformation
import ru.calvovel.android.tiles.util.glide.RoundStrokeTransformation
import ru.calvovel.android.tiles.util.glide.StackedCardTransformation
import ru.calvovel.android.tiles.viewholder.model.Cover
import ru.calvovel.android.tiles.viewholder.model.Size

/**
 * Renders one tile cover; the redesign flag switches both the triple-cover style and the stroke
 * colour of single covers.
 */
internal class CoverRender(
    private val imageViewCover: ImageView,
    private val textViewNumInSequence: TextView,
    private val imageManager: ImageManager,
    private val slidersAndTilesRedesignEnabled: Boolean,
) {

    fun render(context: Context, cover: Cover) {
        // Width comes from a fixed dimension and height is width divided by the ratio, e.g. width
        // 100 px and ratio 0.5 give height 200 px.
        val coverSize = imageViewCover.resizeToAspectRatio(cover.ratioWidthToHeight)

        // The comparison is strict, so a square cover gets the landscape placeholder.
        val placeholderDrawable = if (cover.height > cover.width) {
            ru.calvovel.android.design.R.drawable.ic_cover_error_placeholder_portrait
        } else {
            ru.calvovel.android.design.R.drawable.ic_cover_error_placeholder_landscape
        }

        val builder = imageManager.loadAsync(cover.url, imageViewCover, context)
            .localCache(cover.isDownloadedBook)
            .placeholder(placeholderDrawable)

        // Glide's MultiTransformation applies its list in order, so here FitCenter runs after the
        // three covers are composed into one image.
        val transformations = if (cover.useTripleLayout) {
            buildList {
                if (slidersAndTilesRedesignEnabled) {
                    add(StackedCardTransformation(context = imageViewCover.context))
                } else {
                    add(createTripleRoundedTransformation(cover.ratioWidthToHeight, coverSize))
                }
                add(FitCenter())
            }
        } else {
            buildList {
                // Blur is added before rounding, so the rounded stroke is drawn on the blurred
                // image.
                if (cover.blurCover) {
                    add(BlurTransformation(TILES_BLUR_RADIUS, TILES_BLUR_SAMPLING))
                }
                add(createRoundedTransformation(context))
            }
        }

        // All steps are folded into one MultiTransformation and passed as a single-element list.
        builder.transformations(listOf(MultiTransformation(transformations)))
            .into(object : ImageLoaderListener {
                override fun onLoadFailed() {
                    imageViewCover.setImageResource(placeholderDrawable)
                }

                // Showing the placeholder at start stops the view from showing its previous image
                // while the new one loads.
                override fun onLoadStarted() {
                    imageViewCover.setImageResource(placeholderDrawable)
                }

                override fun onLoadCleared() {}

                // The bitmap is set as given, including when it is null.
                override fun onResourceReady(resource: Bitmap?) {
                    imageViewCover.setImageBitmap(resource)
                }
            })

        textViewNumInSequence.setTextOrGone(cover.seriesNumber?.toString())
    }

    /**
     * Sets only the height of the view; the width it reports is the dimension value, not the
     * view's measured width.
     */
    private fun View.resizeToAspectRatio(aspectRatio: Float): Size {
        val width = context.resources.getDimension(R.dimen.item_book_cover_width)
        val height = context.resources.getDimension(R.dimen.item_book_cover_width) / aspectRatio
        val coverSize = Size(width = width, height = height)
        layoutParams.height = coverSize.height.toInt()
        imageViewCover.layoutParams = layoutParams
        return coverSize
    }

    /**
     * Three tiles overlap with a shift of one step each, so a tile is narrower than the cover by
     * two steps, keeping the cover's ratio. With a 24 px step, a 200 px cover and ratio 0.5: tile
     * 152 x 304 px, step 24 x 48 px.
     */
    private fun createTripleRoundedTransformation(ratio: Float, coverSize: Size): BitmapTransformation {
        val tileSize = Size(
            coverSize.width - (NUM_TILES - 1) * COVER_SHIFT_VERTICAL_STEP_PX,
            (coverSize.width - (NUM_TILES - 1) * COVER_SHIFT_VERTICAL_STEP_PX) / ratio,
        )
        val stepSize = Size(
            COVER_SHIFT_VERTICAL_STEP_PX,
            COVER_SHIFT_VERTICAL_STEP_PX / ratio,
        )
        return GlideTripleImagesTransformation(NUM_TILES, tileSize, stepSize, COVER_CORNER_RADIUS_PX)
    }

    /**
     * Rounds corners with a 10 dp radius and draws a 1 dp border whose colour depends on the
     * redesign flag.
     */
    private fun createRoundedTransformation(context: Context): BitmapTransformation {
        val radius = 10.dpToPx().toFloat()
        val borderColor =
            if (slidersAndTilesRedesignEnabled) context.getColor(ru.calvovel.android.shared.pricemapper.R.color.tiles_white_stroke)
            else context.resolveColorInt(ru.calvovel.android.design.R.attr.colorContentPrimaryAlpha10)
        val borderWidth = 1.dpToPx()
        return RoundStrokeTransformation(radius, borderColor, borderWidth)
    }

    private companion object {
        const val NUM_TILES = 3
        /**
         * The px values are converted when the companion object is first initialized, not on each
         * render.
         */
        private val COVER_SHIFT_VERTICAL_STEP_PX = 12.dpToPx().toFloat()
        private val COVER_CORNER_RADIUS_PX = 4.dpToPx()
        const val TILES_BLUR_RADIUS = 35
        const val TILES_BLUR_SAMPLING = 1
    }
}
