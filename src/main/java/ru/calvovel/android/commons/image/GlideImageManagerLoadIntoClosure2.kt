/*
 * Glide target bound to an ImageView that relays each load stage to the loader's optional
 * listener; with no listener set, the relays do nothing. The start, failure and clear stages first
 * run the base target's own handling.
 */
package ru.calvovel.android.commons.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.BitmapImageViewTarget

class GlideImageManagerLoadIntoClosure2(
    private val loader: ImageLoader,
    private val manager: GlideImageManager,
    view: ImageView
) : BitmapImageViewTarget(view) {

    /**
     * Unlike the other overrides this one skips super, so the bitmap, which may be null, goes only
     * to the listener.
     */
    override fun setResource(resource: Bitmap?) {
        loader.imageLoaderListener?.onResourceReady(resource)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        loader.imageLoaderListener?.onLoadStarted()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        if (loader.localCache) {
            // A locally cached cover failed to load: drop it instead of reporting the failure
            manager.coversUtils.deleteCoverByUrl(loader.url)
        } else {
            loader.imageLoaderListener?.onLoadFailed()
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
        loader.imageLoaderListener?.onLoadCleared()
    }
}
