/*
 * Draws one sub-genre slide: a rounded main image, a blurred copy behind it as a shadow, and a
 * title that reports the slide's genre when tapped. Remote covers go through the image manager and
 * drawable resources through Glide, but both end in the same custom target. That target shows the
 * bitmap and blurs it, or on failure hides the shadow and shows the error drawable. A counter
 * bumped on every bind lets late image-manager callbacks from an earlier bind be dropped.
 */
package ru.calvovel.android.genres.presentation.genreslist.adapter.slider

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.image.ImageLoaderListener
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.genre.BaseGenre
import jp.wasabeef.blurry.Blurry
import ru.calvovel.android.genres.databinding.ItemSubgenreSliderBinding

internal class SubGenresSliderViewHolder(
    val binding: ItemSubgenreSliderBinding,
    private val onSubGenreClick: (BaseGenre) -> Unit,
    private val imageManager: ImageManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Glide waits for the main image to be laid out before sizing its request; the image-manager
     * path calls these methods directly.
     */
    private val imageTarget = object : CustomViewTarget<ImageView, Bitmap>(binding.subgenreMainImageView) {

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // Hiding the shadow keeps an earlier blur from showing behind the error image.
            binding.subgenreShadowImageView.isVisible = false
            binding.subgenreMainImageView.setImageDrawable(errorDrawable)
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            itemView.context?.let { context ->
                binding.subgenreShadowImageView.isVisible = true
                Blurry.with(context)
                    .async()
                    .from(resource)
                    .into(binding.subgenreShadowImageView)
                // The library's async blur reports no completion, so the main image is set here.
                with(binding) {
                    subgenreMainImageView.setImageBitmap(resource)
                }
            }
        }

        override fun onResourceCleared(placeholder: Drawable?) {
        }
    }.waitForLayout()

    init {
        val shapeModelBuilder = ShapeAppearanceModel().toBuilder()
            .setAllCornerSizes(
                itemView.resources.getDimension(ru.calvovel.android.commons.R.dimen.corner_radius_micro)
            ).build()
        // One transparent rounded drawable serves as the background of both images, so clipping to
        // the outline rounds their corners.
        val shader = MaterialShapeDrawable().apply {
            this.shapeAppearanceModel = shapeModelBuilder
            fillColor = ColorStateList.valueOf(Color.TRANSPARENT)
        }
        binding.subgenreMainImageView.background = shader
        binding.subgenreMainImageView.clipToOutline = true

        binding.subgenreShadowImageView.background = shader
        binding.subgenreShadowImageView.clipToOutline = true
    }

    /**
     * Compared with the value captured when a load starts; for binds 1 then 2, a result tagged 1
     * that arrives later is ignored.
     */
    private var bindGeneration = 0

    fun bind(item: SubGenresSliderItem) {
        bindGeneration++
        if (item.genreResourceId == null && item.genreUrl != null) {
            val url = item.genreUrl
            val context = itemView.context
            val generation = bindGeneration
            imageManager.loadAsync(url, null, context)
                .into(object : ImageLoaderListener {
                    override fun onLoadStarted() {
                    }

                    // Only non-null bitmaps are forwarded; a null result leaves the views as they
                    // were, a failure shows the placeholder.
                    override fun onResourceReady(resource: Bitmap?) {
                        if (resource != null && generation == bindGeneration) {
                            imageTarget.onResourceReady(resource, null)
                        }
                    }

                    override fun onLoadFailed() {
                        if (generation == bindGeneration) {
                            imageTarget.onLoadFailed(ContextCompat.getDrawable(context, R.drawable.book_cover_placeholder))
                        }
                    }

                    override fun onLoadCleared() {
                    }
                })
        } else {
            // Loading into the same target lets Glide replace this row's previous Glide request.
            Glide.with(itemView)
                .asBitmap()
                .load(item.genreResourceId ?: "")
                .error(R.drawable.book_cover_placeholder)
                .into(imageTarget)
        }
        binding.subgenreTitleTextView.text = item.title
        // The listener is replaced on each bind, so a tap always reports the item bound last.
        itemView.setOnClickListener { onSubGenreClick(item.subgenre) }
    }
}
