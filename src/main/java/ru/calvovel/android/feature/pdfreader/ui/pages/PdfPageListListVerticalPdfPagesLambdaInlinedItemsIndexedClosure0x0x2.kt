/*
 * Maps an index to the runtime class of the page state there. Pages of the same subtype therefore
 * give equal results.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

import ru.calvovel.android.feature.pdfreader.core.PdfPageState

class PdfPageListListVerticalPdfPagesLambdaInlinedItemsIndexedClosure0x0x2(private val items: List<PdfPageState>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return items[index]::class
    }
}
