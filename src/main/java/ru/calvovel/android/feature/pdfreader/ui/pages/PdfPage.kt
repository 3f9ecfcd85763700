/*
 * Picks what to draw for one PDF page from its PdfPageState. Content draws the page bitmap,
 * Loading and None both show a spinner, and Error draws nothing. The caller's modifier goes to
 * whichever element is drawn, so size and position stay the same across states.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.feature.pdfreader.core.PdfPageState

@Composable
fun Page(
    pdfPages: PdfPageState,
    modifier: Modifier
) {
    when (pdfPages) {
        is PdfPageState.Content ->
            pageImage(pdfPages.bitmap, modifier)
        PdfPageState.Loading, PdfPageState.None ->
            loadingPage(modifier)
        // An error leaves the page slot empty, with no message or retry shown.
        PdfPageState.Error -> { }
    }
}

@Composable
fun loadingPage(
    modifier: Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        LitresSpinner(size = SpinnerSize.M)
    }
}

@Composable
fun pageImage(
    bitmap: Bitmap,
    modifier: Modifier
) {
    // The null contentDescription makes accessibility services skip the page image.
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = modifier.testTag("PDF_READER_LAYOUT_PAGE_IMAGE_TAG"),
        alignment = Alignment.Center
    )
}
