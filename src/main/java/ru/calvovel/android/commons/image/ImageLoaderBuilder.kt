/*
 * Fluent builder that gathers load options into an ImageLoader and hands the final loader to a
 * registered load action when into is called. Each option call swaps in a modified copy. Hooks
 * must be set through setIntoImageView or setIntoListener before into; otherwise into only records
 * the target and nothing loads. The hooks read imageLoader when they run, so options set after
 * registration still count.
 */
package ru.calvovel.android.commons.image

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

import com.bumptech.glide.load.Transformation

class ImageLoaderBuilder(
    val url: String,
    imageView: ImageView?,
    val context: Context? = null,
    val fragment: Fragment? = null,
    val fallbackUrl: String? = null
) {
    /**
     * Public var, so outside code can replace it as well. For example, placeholder(r).into(view)
     * makes two copies, and the hook gets a loader with placeholder = r and imageView = view.
     */
    var imageLoader: ImageLoader = ImageLoader(
        url = url,
        imageView = imageView,
        context = context,
        fragment = fragment,
        fallbackUrl = fallbackUrl
    )

    /**
     * Null until registered.
     */
    internal var intoImageView: (() -> Unit)? = null
    internal var intoListener: (() -> Unit)? = null

    /**
     * The image manager's load call for into(imageView); it gets the loader as built by then.
     */
    fun setIntoImageView(load: (ImageLoader) -> Unit) {
        intoImageView = { load(imageLoader) }
    }

    /**
     * The image manager's load call for into(listener); it gets the loader as built by then.
     */
    fun setIntoListener(load: (ImageLoader) -> Unit) {
        intoListener = { load(imageLoader) }
    }

    fun fitCenter(): ImageLoaderBuilder {
        imageLoader = imageLoader.copy(fitCenter = true)
        return this
    }

    /**
     * Overrides any imageView given to the constructor.
     */
    fun into(imageView: ImageView) {
        imageLoader = imageLoader.copy(imageView = imageView)
        intoImageView?.invoke()
    }

    /**
     * The view target reads this flag on failure: when it is true, the cover is deleted by url
     * instead of calling onLoadFailed.
     */
    fun localCache(localCache: Boolean): ImageLoaderBuilder {
        imageLoader = imageLoader.copy(localCache = localCache)
        return this
    }

    fun placeholder(@DrawableRes placeholder: Int): ImageLoaderBuilder {
        imageLoader = imageLoader.copy(placeholder = placeholder)
        return this
    }

    fun placeholderColor(placeholderColor: Int): ImageLoaderBuilder {
        imageLoader = imageLoader.copy(placeholderColor = placeholderColor)
        return this
    }

    /**
     * Replaces, rather than appends to, any earlier list.
     */
    fun transformations(transformations: List<Transformation<Bitmap>>): ImageLoaderBuilder {
        imageLoader = imageLoader.copy(transformations = transformations)
        return this
    }

    fun transition(transition: ImageAnimation): ImageLoaderBuilder {
        imageLoader = imageLoader.copy(animation = transition)
        return this
    }

    /**
     * Only the listener hook fires, even if an imageView was set; that view stays in the loader.
     */
    fun into(listener: ImageLoaderListener) {
        imageLoader = imageLoader.copy(imageLoaderListener = listener)
        intoListener?.invoke()
    }
}
