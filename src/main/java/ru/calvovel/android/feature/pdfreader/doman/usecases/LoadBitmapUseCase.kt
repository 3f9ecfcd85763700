/*
 * Renders one page of an open MuPDFCore document into a Bitmap whose width follows the device
 * screen.
 */
package ru.calvovel.android.feature.pdfreader.doman.usecases

import android.content.Context
import android.graphics.Bitmap
import java.util.concurrent.CancellationException
import kotlin.math.min
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.feature.pdfreader.utils.MuPDFCore
import ru.calvovel.android.logger.Logger

private const val READER_MAX_WIDTH_TABLET = 1024 * 4

class LoadBitmapUseCase(private val logger: Logger, private val context: Context) {
    suspend operator fun invoke(
        document: MuPDFCore,
        pageIndex: Int,
    ): Bitmap? {
        try {
            // Tablets use the raw screen width with no cap; a 1080-pixel phone renders at 1620,
            // and a 3000-pixel one gets 4500, which is cut to 4096.
            val widthPixel =  if (context.isTablet()) {
                context.resources.displayMetrics.widthPixels
            } else {
                // Non-tablets render at 1.5x screen width, capped at the maximum
                val renderWidth = (context.resources.displayMetrics.widthPixels * 1.5f).toInt()
                min(renderWidth, READER_MAX_WIDTH_TABLET)
            }
            logger.d(TAG, "Start render page $pageIndex" + ", widthPixels = " + widthPixel)
            return document.drawPage(pageIndex, widthPixel)
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation keeps propagating instead of being swallowed
            // as a null bitmap.
            if (e is CancellationException) {
                logger.e(TAG, "Render page $pageIndex  was canceled")
                throw e
            }
            logger.e(e)
            logger.e(TAG, "Error rendering PDF to Bitmap: ${e.message}")
            // Callers get null for any failure other than cancellation, so they must handle a
            // missing page.
            return null
        }
    }
    private companion object {
        private const val TAG = "pdf_reader"
    }
}
