/*
 * Renders the manager's current reference off the UI thread. It grows the requested height until
 * the rendered content fits or exceeds five screens. Content taller than five screens is rendered
 * again as a composite of pages, and these are copied into the result list. Each exit either stops
 * on cancellation or launches a UI-scope block stored in the manager's renderJob.
 */
package ru.calvovel.android.reader.gesture.reference

import android.graphics.Bitmap
import android.graphics.Canvas
import kotlin.math.ceil
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.calvovel.android.reader.generated.ReaderRect
import ru.calvovel.android.reader.oldreader.ReaderUtils

/**
 * Renders the current reference into bitmaps on the background scope
 * and hands the result over to the UI scope.
 */
internal class ReferenceUpdateLauncher(
    private val manager: FootNoteReferenceManagerImpl
) : (FootNoteReferenceManagerImpl.RenderReferenceData) -> Job {
    override fun invoke(renderData: FootNoteReferenceManagerImpl.RenderReferenceData): Job {
        val job = manager.bgScope.launch {
            // Usable width is the screen width minus the left and right margins, or the full width
            // when there is no reader style.
            val displayWidth =
                renderData.screenWidth - 2 * (renderData.bitmapBuilder.readerStyle?.leftRightMarginInPixel
                    ?: 0f)
            val bitmaps =
                arrayListOf<Bitmap?>()
            // The manager's builder is created once and reused for later renders.
            if (manager.bitmapBuilder == null) {
                manager.bitmapBuilder = renderData.bitmapBuilder.cloneBuilder()
                // This setup runs only for a fresh clone, so later renders keep these settings.
                manager.bitmapBuilder?.forReaderPages = false
                manager.bitmapBuilder?.setPaintForReader()
            }
            // The first pass asks for three screens of height; later passes use the measured
            // content height.
            var pagesRequested = 3
            do {
                val requestRect = ReaderRect(
                    0f, 0f, displayWidth.toFloat(),
                    (renderData.screenHeight * pagesRequested).toFloat()
                )
                val canvas = Canvas()
                // A page is requested only when its height fits below the canvas's maximum bitmap
                // height; otherwise the pass skips rendering and only recomputes the page count.
                if (requestRect.height < canvas.maximumBitmapHeight) {
                    val output =
                        renderData.reader?.getPageForReference(
                            manager.currentReference, requestRect
                        )
                    // A cancelled job stops here, so it never reinitialises or draws into the
                    // manager's shared builder.
                    if (!this.isActive) return@launch
                    // When the reader returns no page, a UI-scope block built from renderData is
                    // launched instead and rendering ends.
                    if (output == null) {
                        manager.renderJob = manager.uiScope.launch(
                            block = FootNoteReferenceManagerImplUpdateReferenceClosure1x1x1(renderData)
                        )
                        return@launch
                    }
                    // The builder is reinitialised with the output and the requested width and
                    // height before rendering into it.
                    manager.reinitSecondaryBuilder(
                        output,
                        displayWidth.toInt(),
                        (renderData.screenHeight * pagesRequested)
                    )
                    manager.bitmapBuilder?.renderPageSuccess(
                        output,
                        manager.bitmapBuilder,
                        null
                    )
                    if (!this.isActive) return@launch
                }
                // Example: a screen height of 1000 and measured content of 3400 give ceil(3.4) =
                // 4; the 3000-pixel request was too short, so the loop repeats with 4000.
                pagesRequested = ceil(
                    (manager.bitmapBuilder?.maxHeight ?: 0).toFloat() / renderData.screenHeight
                ).toInt()
                // Above five screens the loop stops, and the composite branch below handles the
                // content.
                if (pagesRequested > 5) break
            } while (requestRect.height < (manager.bitmapBuilder?.maxHeight ?: 0))

            // The single rendered bitmap is the result unless the composite branch replaces it.
            bitmaps.add(manager.bitmapBuilder?.bitmap)
            // too tall for a single bitmap: render it as a composite of pages
            if ((manager.bitmapBuilder?.maxHeight
                    ?: 0) > 5 * renderData.screenHeight
            ) {
                // The single-bitmap result is cleaned out before it is replaced by page bitmaps.
                ReaderUtils.cleanBitmapList(bitmaps)
                val requestRect = ReaderRect(
                    0f, 0f, displayWidth.toFloat(),
                    (renderData.screenHeight * pagesRequested).toFloat()
                )
                val output =
                    renderData.reader?.getPageForReference(manager.currentReference, requestRect)
                if (!this.isActive) return@launch
                if (output == null) {
                    manager.renderJob = manager.uiScope.launch(
                        block = FootNoteReferenceManagerImplUpdateReferenceClosure1x1x2(renderData)
                    )
                    return@launch
                }
                // This time the builder is set up for one screen height, and buildCompositeBitmap
                // is then asked for pagesRequested pages.
                manager.reinitSecondaryBuilder(
                    output, displayWidth.toInt(),
                    renderData.screenHeight
                )

                val buildCompositeBitmap =
                    manager.bitmapBuilder?.buildCompositeBitmap(pagesRequested)
                if (!this.isActive) return@launch
                buildCompositeBitmap?.forEach { pageBitmap ->
                    if (pageBitmap?.isRecycled == false || pageBitmap == null) {
                        pageBitmap?.config?.let { bitmaps.add(pageBitmap.copy(it, true)) }
                    }
                }
                if (!this.isActive) return@launch
            }
            // The collected bitmaps go to the UI through a block launched on the UI scope and
            // tracked as renderJob.
            manager.renderJob = manager.uiScope.launch(
                block = FootNoteReferenceManagerImplUpdateReferenceClosure1x1x4(bitmaps, renderData, manager)
            )
        }
        // The background job is stored as secondaryRenderJob and returned so callers can cancel
        // it, which the isActive checks above respond to.
        manager.secondaryRenderJob = job
        return job
    }
}
