/*
 * Renders a book cover into a tile's binding. It sizes the cover ImageView from a fixed width
 * dimension and the cover's aspect ratio, picks a portrait or landscape placeholder, and loads the
 * image through ImageManager with one of two transformation chains. Triple-layout covers are drawn
 * as stacked copies and then fitted to the view. Other covers get an optional blur and then a
 * rounded stroke. The series number label is filled last.
 */
package ru.calvovel.android.tiles.viewholder.render

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import jp.wasabeef.glide.transformations.BlurTransformation
import ru.calvovel.android.commons.extensions.setTextOrGone
import ru.calvovel.android.commons.image.ImageLoaderListener
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.tiles.R
import ru.calvovel.android.tiles.databinding.ListItemTileBookBinding
import ru.calvovel.android.tiles.util.glide.GlideTripleImagesTransformation
import ru.calvovel.android.tiles.util.glide.RoundStrokeTransformation
import ru.calvovel.android.tiles.viewholder.model.Cover
import ru.calvovel.android.tiles.viewholder.model.Size

class CoverRenderForAb(
    private val binding: ListItemTileBookBinding,
    private val imageManager: ImageManager)
{
    fun render(context: Context, cover: Cover) {
        // Height is the width dimension divided by the width-to-height ratio. A 100 px width with
        // ratio 0.7 gives about 142.86, which the next steps truncate to 142.
        val coverSize = Size(
            width = binding.root.context.resources.getDimension(R.dimen.item_book_cover_width),
            height = binding.root.context.resources.getDimension(R.dimen.item_book_cover_width) / cover.ratioWidthToHeight
        )
        val coverImageView = binding.imageViewCover
        // The params object is assigned back after editing so the view picks up the new height.
        val coverImageViewLayoutParams = coverImageView.layoutParams
        coverImageViewLayoutParams.height = coverSize.height.toInt()
        coverImageView.layoutParams = coverImageViewLayoutParams

        // Square covers, with equal width and height, fall to the landscape placeholder.
        val placeholder = if (cover.height > cover.width) {
            R.drawable.ic_cover_error_placeholder_portrait
        } else {
            R.drawable.ic_cover_error_placeholder_landscape
        }
        val imageManagerAsync = imageManager.loadAsync(cover.url, coverImageView, context)
            .localCache(cover.isDownloadedBook)
            .placeholder(placeholder)
        val transformations: List<Transformation<Bitmap>> =
            if (cover.useTripleLayout) {
                // Example: with a 120 px cover width and a 24 px step, each stacked image is 72 px
                // wide and 72 / ratio tall. The per-copy offset is scaled by the same ratio.
                val coverRatio = cover.ratioWidthToHeight
                // The two covers behind the front one each take one shift step
                val imageSize = coverSize.width - 2 * COVER_SHIFT_VERTICAL_STEP_PX
                listOf(
                    GlideTripleImagesTransformation(
                        NUM_TILES,
                        Size(imageSize, imageSize / coverRatio),
                        Size(COVER_SHIFT_VERTICAL_STEP_PX, COVER_SHIFT_VERTICAL_STEP_PX / coverRatio),
                        COVER_CORNER_RADIUS_PX
                    ),
                    FitCenter()
                )
            } else {
                // When blur is requested, it is added before the stroke, so the stroke is drawn on
                // the blurred bitmap.
                buildList {
                    if (cover.blurCover) {
                        add(BlurTransformation(TILES_BLUR_RADIUS, TILES_BLUR_SAMPLING))
                    }
                    add(
                        RoundStrokeTransformation(
                            radius = 10.dpToPx().toFloat(),
                            colorInt = context.getColor(R.color.tiles_white_stroke),
                            strokeWidthPx = 1.dpToPx()
                        )
                    )
                }
            }
        // All chosen transformations are wrapped in one MultiTransformation, which Glide applies
        // in list order.
        imageManagerAsync
            .transformations(
                listOf(MultiTransformation(transformations))
            )
            .into(object : ImageLoaderListener {
                override fun onResourceReady(resource: Bitmap?) {
                    coverImageView.setImageBitmap(resource)
                }

                // Start and failure both show the placeholder chosen above. Clearing leaves the
                // view untouched.
                override fun onLoadStarted() {
                    coverImageView.setImageResource(placeholder)
                }

                override fun onLoadFailed() {
                    coverImageView.setImageResource(placeholder)
                }

                override fun onLoadCleared() {}
            })
        // A null series number passes null to setTextOrGone.
        binding.textViewCoverSeries.setTextOrGone(cover.seriesNumber?.toString())
    }

    companion object {
        private const val NUM_TILES = 3
        private const val TILES_BLUR_RADIUS = 35
        private const val TILES_BLUR_SAMPLING = 1

        /**
         * These pixel values are computed once, when the companion object initializes, not on each
         * render.
         */
        private val COVER_SHIFT_VERTICAL_STEP_PX = 12.dpToPx().toFloat()
        private val COVER_CORNER_RADIUS_PX = 4.dpToPx()
    }
}
