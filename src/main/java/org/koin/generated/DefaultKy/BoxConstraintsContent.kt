/*
 * Draws the PDF page list inside a BoxWithConstraints. It converts the available width to pixels,
 * derives an A4-shaped page height, and remembers a derived state built from the pages. It hands
 * all of these to PdfPageList through a ZoomableListBuilder. The body follows the Compose
 * change-flag protocol, so it skips itself when its scope is unchanged.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalDensity
import kotlin.math.sqrt

internal class BoxConstraintsContent(
    private val verticalArrangement: Arrangement.Vertical,
    private val flags: Int,
    private val pagesState: MutableState<*>,
    private val pdfUrl: String,
    private val context: Context,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        p1: BoxWithConstraintsScope,
        p2: Composer,
        p3: Int,
    ) {
        // Bits 1–3 of the flags describe p1. When the caller left them unknown, the composer is
        // asked instead, and 4 is recorded for changed or 2 for unchanged.
        var dirty = p3
        if (dirty and 0xe == 0) {
            dirty = dirty or (if (p2.changed(p1)) 4 else 2)
        }
        // The body is skipped only when the masked flags equal 0x12 and the composer allows
        // skipping. For example, p3 = 0x12, where p1 counts as unchanged, is skipped.
        if ((dirty and 0x5b == 0x12) && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(-1527092811, p3, -1, "sid.sdk.pdf.presentation.ShowPDF.<anonymous> (PDFViewer.kt:184)")
            // With 1080 px of width, the height below becomes (1080 × 1.41421).toInt() = 1527.
            val maxWidthPx = with(p2.consume(LocalDensity)) { p1.maxWidth.toPx() }.toInt()
            // page height follows the A4 aspect ratio (1 : sqrt(2))
            val maxHeightPx = (maxWidthPx * sqrt(2f)).toInt()
            val pages = p2.changed(pagesState.value as List<*>)
            val filled = p2.rememberedValue()
            // The derived state is rebuilt on first composition (Composer.Empty) or when the pages
            // list changed; otherwise the stored one is reused.
            val listSize = (if (pages || filled === Composer.Empty) derivedStateOf(ListSizeProvider(pagesState)).also { p2.updateRememberedValue(it) } else filled) as State<*>
            // The child's changed flags come from the caller's flags. For example, flags 0x1800
            // gives ((0x1800 shr 3) and 0x380) or 0x30 = 0x330.
            ShimmerComposables.PdfPageList(page = null, baseSpacing = PaddingValues(Dimens.contentPadding), verticalArrangement = verticalArrangement, content = ZoomableListBuilder(maxWidthPx = maxWidthPx, maxHeightPx = maxHeightPx, context = context, pagesState = pagesState, pageCount = listSize, pdfUrl = pdfUrl), composer = p2, changed = ((flags shr 3) and 0x380) or 0x30, i = 1)
            if (isTraceInProgress()) traceEventEnd()
        }
    }

    companion object {
        @JvmStatic
        fun stateToInt(it: State<*>): Int = (it.value as Number).toInt()
    }
}
