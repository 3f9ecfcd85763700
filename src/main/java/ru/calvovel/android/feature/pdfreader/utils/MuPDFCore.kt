package ru.calvovel.android.feature.pdfreader.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer

/**
 * An open PDF document read from [stream]: page count and page rendering at a given width.
 */
class MuPDFCore(stream: ContentInputStream) {

    private val descriptor = stream.openFileDescriptor()
    private val renderer = try {
        PdfRenderer(descriptor)
    } catch (e: Throwable) {
        descriptor.close()
        throw e
    }

    @Synchronized
    fun countPages(): Int = renderer.pageCount

    /** Renders page [pageIndex] scaled to [width] pixels, keeping the page's aspect ratio. */
    @Synchronized
    fun drawPage(pageIndex: Int, width: Int): Bitmap {
        renderer.openPage(pageIndex).use { page ->
            val height = (page.height.toLong() * width / page.width).toInt().coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            return bitmap
        }
    }

    @Synchronized
    fun onDestroy() {
        renderer.close()
        descriptor.close()
    }
}
