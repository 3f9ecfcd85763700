/*
 * Maps an index to keyOf of the item at that index; an index outside items throws.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc

class ReaderTocTabTocTabContentLambdaInlinedItemsDefaultClosure1x0x0x0x6(
    val keyOf: (Any) -> Any,
    val items: List<TocUiModel>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])
}
