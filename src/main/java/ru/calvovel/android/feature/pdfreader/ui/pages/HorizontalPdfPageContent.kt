/*
 * Renders one pager page by looking up its state in the shared list and passing it to Page inside
 * a full-size, centred box.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.calvovel.android.feature.pdfreader.core.PdfPageState

@Composable
fun HorizontalPdfPageContent(
    page: Int,
    pageStates: State<List<PdfPageState>>,
) {
    // An out-of-range index, such as any page while the list is still empty, falls back to
    // PdfPageState.None instead of throwing.
    val pageState = pageStates.value.getOrNull(page) ?: PdfPageState.None
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Page(pageState, Modifier.fillMaxSize())
    }
}
