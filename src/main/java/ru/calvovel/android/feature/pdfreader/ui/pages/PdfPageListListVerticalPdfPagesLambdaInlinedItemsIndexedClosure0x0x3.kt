/*
 * Renders the page state at a list index inside a lazy list item. Content pages stretch only to
 * full width. Every other state fills the list's whole viewport.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.calvovel.android.feature.pdfreader.core.PdfPageState

class PdfPageListListVerticalPdfPagesLambdaInlinedItemsIndexedClosure0x0x3(private val items: List<PdfPageState>) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // fillParentMaxSize is only reachable through the LazyItemScope receiver, hence
        // with(scope) in the non-content branch.
        Page(
            item, when (item) {
                is PdfPageState.Content -> Modifier.fillMaxWidth()
                else -> with(scope) { Modifier.fillParentMaxSize() }
            }
        )
    }
}
