/*
 * Maps an index to contentTypeOf of the item at that index, which may be null; an index outside
 * items throws.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc

class ReaderTocTabTocTabContentLambdaInlinedItemsDefaultClosure1x0x0x0x7(
    val contentTypeOf: (Any) -> Any?,
    val items: List<TocUiModel>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentTypeOf(items[index])
}
