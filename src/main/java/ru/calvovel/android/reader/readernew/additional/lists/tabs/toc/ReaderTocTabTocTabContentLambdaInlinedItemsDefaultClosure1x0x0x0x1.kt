/*
 * A function object that ignores its argument and always returns null.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc

object ReaderTocTabTocTabContentLambdaInlinedItemsDefaultClosure1x0x0x0x1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
