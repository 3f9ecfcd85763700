/*
 * SVG downloader that takes the application Context once at construction and uses it for every
 * load. Callers therefore pass only the URL and the callbacks.
 */
package ru.calvovel.android.image

import android.content.Context
import android.graphics.drawable.Drawable
import ru.calvovel.android.core.image.svg.SvgDownloaderApplicationContext

internal class ViewModelGlideSvgDownloader(
    private val applicationContext: Context
) : BaseGlideSvgDownloader(), SvgDownloaderApplicationContext {

    override fun loadAsync(
        url: String,
        success: (Drawable) -> Unit,
        error: () -> Unit
    ) {
        // Requests bound to the application Context are not stopped by any screen's lifecycle.
        this.loadAsyncInner(url, applicationContext, success, error)
    }

}
