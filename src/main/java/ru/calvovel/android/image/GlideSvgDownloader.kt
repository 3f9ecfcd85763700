/*
 * SVG downloader that forwards each call to the shared Glide loader with the caller's own Context.
 * As a result, each request follows that Context's lifecycle.
 */
package ru.calvovel.android.image

import android.content.Context
import android.graphics.drawable.Drawable
import ru.calvovel.android.core.image.svg.SvgDownloaderContextDependent

internal class GlideSvgDownloader : BaseGlideSvgDownloader(), SvgDownloaderContextDependent {

    override fun loadAsync(
        url: String,
        context: Context,
        success: (Drawable) -> Unit,
        error: () -> Unit
    ) {
        this.loadAsyncInner(url, context, success, error)
    }
}
