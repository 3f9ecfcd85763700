/*
 * Glide target with no view that only relays load events to the loader's optional listener, so the
 * bitmap reaches callers through the listener alone.
 */
package ru.calvovel.android.commons.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The no-argument CustomTarget constructor asks Glide for the image at its original size.
 */
class GlideImageManagerLoadIntoClosure3(
    private val loader: ImageLoader
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        loader.imageLoaderListener?.onLoadCleared()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        loader.imageLoaderListener?.onLoadFailed()
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        loader.imageLoaderListener?.onLoadStarted()
    }

    /**
     * The transition is ignored, so no animation is applied here.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        loader.imageLoaderListener?.onResourceReady(resource)
    }
}
