/*
 * Renders every page of a PDF file into bitmaps and returns the pages that rendered. A
 * per-instance mutex serializes page rendering, so concurrent calls on one instance draw one page
 * at a time. Cancellation or a failing page drops that page instead of aborting the call.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlin.math.sqrt
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BlockModel {
    val renderLock = Mutex()

    suspend fun renderPages(file: File): List<Bitmap> {
        val context: Context by lazy { ContextResolver.resolve() }
        val bitmaps = mutableListOf<Bitmap>()
        // Bitmaps are twice the screen width and sqrt(2) times as tall. A 1080 px screen gives
        // 2160 by 3054 (2160 × 1.4142 = 3054.7, truncated).
        val width = context.resources.displayMetrics.widthPixels * 2
        val height = (width * sqrt(2.0).toFloat()).toInt()
        // Any failure opening the file or the renderer is swallowed, so the call returns the pages
        // already collected, possibly an empty list.
        runCatching {
            val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            val renderer = try { PdfRenderer(fd) } catch (e: Throwable) { fd.close(); throw e }
            try {
            for (i in 0 until renderer.pageCount) {
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                renderLock.withLock {
                    // After cancellation the remaining pages are skipped without rendering, though
                    // a bitmap is still allocated for each.
                    if (coroutineContext.isActive) {
                        runCatching {
                            val page = renderer.openPage(i)
                            try {
                            val canvas = Canvas(bitmap)
                            // The white fill makes transparent page areas come out white.
                            canvas.drawColor(Color.White.toArgb())
                            page.render(
                                bitmap,
                                null,
                                null,
                                PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                            )
                            bitmaps.add(bitmap)
                            } finally { page.close() }
                        }
                    }
                }
            }
            } finally { renderer.close() }
        }
        return bitmaps
    }
}
