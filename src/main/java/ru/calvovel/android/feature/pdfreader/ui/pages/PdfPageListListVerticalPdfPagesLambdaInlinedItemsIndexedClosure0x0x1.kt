/*
 * Turns an index-and-item key function into a function of the index alone.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

class PdfPageListListVerticalPdfPagesLambdaInlinedItemsIndexedClosure0x0x1(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An index outside 0 until items.size throws IndexOutOfBoundsException.
        val item = items[index]
        return key(index, item)
    }
}
