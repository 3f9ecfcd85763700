/*
 * Applies selector to the element of items at the given index and returns the result. A bad index
 * fails at items[index].
 */
package ru.calvovel.android.reader.readernew.additional.search.ui.components

class ReaderSearchContentResultsListLambdaInlinedItemsDefaultClosure1x0x3(
	val selector: (Any?) -> Any?,
	val items: List<*>,
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? = selector(items[index])
}
