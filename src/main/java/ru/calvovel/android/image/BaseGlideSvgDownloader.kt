/*
 * Loads an SVG from a URL through Glide as a PictureDrawable scaled with fitCenter, and reports
 * the outcome through one of two callbacks. Subclasses only choose which Context is passed in, and
 * that Context decides whose lifecycle the request follows.
 */
package ru.calvovel.android.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ru.calvovel.android.commons.glide.toGlideUrl

internal open class BaseGlideSvgDownloader {

    fun loadAsyncInner(
        url: String,
        context: Context,
        success: (Drawable) -> Unit,
        error: () -> Unit
    ) {
        // The request is bound to the lifecycle of this Context.
        Glide
            .with(context)
            .`as`(PictureDrawable::class.java)
            .fitCenter()
            .load(url.toGlideUrl())
            .into(object : CustomTarget<PictureDrawable>() {
                // The error drawable is ignored, so the caller learns only that loading failed.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    error()
                }

                override fun onResourceReady(
                    resource: PictureDrawable,
                    transition: Transition<in PictureDrawable>?
                ) {
                    // The transition is ignored and the drawable is handed over as it is.
                    success(resource)
                }

                // Left empty because this target keeps no reference to the drawable, so there is
                // nothing to drop when Glide clears it.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
