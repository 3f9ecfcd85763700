/*
 * Maps an index to a key by passing items[index] to keyFactory; an out-of-range index throws.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

class ReaderQuotesTabQuotesListLambdaInlinedItemsDefaultClosure1x0x2(
    private val keyFactory: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyFactory(items[index])
}
