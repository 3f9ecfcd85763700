/*
 * Maps an index to a content type by passing items[index] to contentTypeFactory; the result may be
 * null.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

class ReaderQuotesTabQuotesListLambdaInlinedItemsDefaultClosure1x0x3(
    private val contentTypeFactory: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentTypeFactory(items[index])
}
