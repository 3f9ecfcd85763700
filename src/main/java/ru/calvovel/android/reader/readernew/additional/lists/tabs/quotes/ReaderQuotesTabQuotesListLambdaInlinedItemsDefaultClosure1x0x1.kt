/*
 * A function that ignores its argument and always returns null.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

object ReaderQuotesTabQuotesListLambdaInlinedItemsDefaultClosure1x0x1 : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
