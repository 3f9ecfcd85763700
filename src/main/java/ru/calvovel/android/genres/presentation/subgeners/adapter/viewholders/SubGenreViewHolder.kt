/*
 * Binds a subgenre card in a RecyclerView: it shows the title with a capitalised first letter and
 * a cover image, and reports clicks with the bound subgenre. With a URL, ImageManager loads the
 * bitmap; without one, Glide delivers a placeholder error. Both paths end in coverTarget, which
 * puts the bitmap in the main view and a blurred copy in the shadow view, or shows the placeholder
 * and hides the shadow. boundItem links click handling to async callbacks, and callbacks for an
 * item that is no longer bound are ignored. clearOnRecycled cancels Glide work on both image
 * views.
 */
package ru.calvovel.android.genres.presentation.subgeners.adapter.viewholders

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.extensions.isLandscape
import ru.calvovel.android.commons.image.ImageLoaderListener
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.core.models.genre.GenreDomain
import jp.wasabeef.blurry.Blurry
import ru.calvovel.android.genres.databinding.ListItemSubgenreCardBinding
import ru.calvovel.android.genres.presentation.subgeners.adapter.SubGenreListItem

class SubGenreViewHolder(val binding: ListItemSubgenreCardBinding,
                         onSubgenreClick: (GenreDomain) -> Unit,
                         val imageManager: ImageManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, so earlier clicks do nothing; async callbacks compare it by
     * reference to the item they were started for.
     */
    var boundItem: SubGenreListItem.SubGenre? = null

    init {
        itemView.setOnClickListener {
            boundItem?.subgenre?.let { genreVal ->
                onSubgenreClick.invoke(genreVal)
            }
        }
        binding.apply {
            // Shadow image bias is 0.5 on landscape tablets and 0.33 otherwise, computed once when
            // the holder is created.
            val guidlineValue = itemView.context.let {
                it.getDisplayBreakpoint() == DisplayBreakpoint.TABLET && it.isLandscape
            }.let {
                when(it) {
                    true -> 0.5f
                    false -> 0.33f
                }
            }
            val constraintSet = ConstraintSet().apply {
                // Cloning the container's current constraints first means applying the set changes
                // only the shadow view's bias.
                clone(layoutImagesContainer)
                setHorizontalBias(subgenreShadowImageView.id, guidlineValue)
            }
            constraintSet.applyTo(layoutImagesContainer)
            val cornerRadius = itemView.context.resources.getDimension(
                ru.calvovel.android.commons.R.dimen.corner_radius_micro)

            fun createCornerShapeAppearanceModel() = ShapeAppearanceModel()
                .toBuilder()
                .setAllCornerSizes(cornerRadius)
                .build()

            // One shared rounded background for both image views
            val shapeDrawable = MaterialShapeDrawable().apply {
                shapeAppearanceModel = createCornerShapeAppearanceModel()
                fillColor = ColorStateList.valueOf(Color.TRANSPARENT)
            }

            // Both views get the same drawable instance, and clipToOutline clips their content to
            // its rounded outline.
            fun View.setCornerRadius() {
                apply {
                    background = shapeDrawable
                    clipToOutline = true
                }
            }
            subgenreMainImageView.setCornerRadius()
            subgenreShadowImageView.setCornerRadius()
        }
    }

    fun bind(item: SubGenreListItem.SubGenre) {
        boundItem = item
        val genre = item.subgenre
        val url = item.genreCoverUrl
        if (url != null) {
            fun setImageToView(imageBitmap: Bitmap?) {
                // The reference check drops a bitmap that arrives after the holder has been
                // rebound to a different item.
                if (imageBitmap != null && boundItem === item) {
                    coverTarget.onResourceReady(imageBitmap, null)
                }
            }

            imageManager
                .loadAsync(url, null, itemView.context)
                .into(object : ImageLoaderListener {
                    override fun onResourceReady(resource: Bitmap?) {
                        setImageToView(resource)
                    }

                    // Only ready and failed results touch the views, so the previous image stays
                    // visible until one of them arrives.
                    override fun onLoadCleared() = Unit

                    override fun onLoadFailed() {
                        if (boundItem === item) {
                            coverTarget.onLoadFailed(ContextCompat.getDrawable(itemView.context,
                                ru.calvovel.android.commons.R.drawable.book_cover_placeholder))
                        }
                    }

                    override fun onLoadStarted() = Unit
                })

        } else {
            // With no URL, Glide is given an empty string model that fails to load, so the
            // placeholder reaches coverTarget.onLoadFailed and the shadow is hidden.
            Glide.with(itemView)
                .asBitmap()
                .load("")
                .error(ru.calvovel.android.commons.R.drawable.book_cover_placeholder)
                .into(coverTarget)
        }
        binding.apply {
            // Empty titles pass through unchanged; otherwise only the first character is
            // title-cased, so "fantasy" becomes "Fantasy".
            subgenreTitleTextView.text = if (genre.title.isEmpty()) {
                genre.title
            } else {
                genre.title.replaceFirstChar { it.titlecase() }
            }
        }
    }

    /**
     * This property initializer runs after the init block, in declaration order, and is used only
     * from bind. waitForLayout makes Glide wait for a layout pass before it resolves the target
     * size.
     */
    private val coverTarget: CustomViewTarget<ImageView, Bitmap> =
        object : CustomViewTarget<ImageView, Bitmap>(binding.subgenreMainImageView) {

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // On failure only the main view shows the error drawable, and the blurred shadow
                // is hidden.
                binding.subgenreShadowImageView.isVisible = false
                binding.subgenreMainImageView.setImageDrawable(errorDrawable)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                // no-op
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                itemView.context?.let { context ->
                    binding.subgenreShadowImageView.isVisible = true
                    Blurry.with(context)
                        .async()
                        .from(resource)
                        .into(binding.subgenreShadowImageView)
                    // The library's async blur reports no completion, so the main image is set here.
                    binding.subgenreMainImageView.setImageBitmap(resource)
                }
            }

        }.waitForLayout()

    fun clearOnRecycled() {
        // Clearing both views cancels any pending Glide requests attached to them.
        Glide.with(itemView).clear(binding.subgenreMainImageView)
        Glide.with(itemView).clear(binding.subgenreShadowImageView)
    }

    companion object
}
