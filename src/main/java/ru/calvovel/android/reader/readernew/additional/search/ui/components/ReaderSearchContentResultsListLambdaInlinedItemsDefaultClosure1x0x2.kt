/*
 * Maps an index to a value by applying selector to the item at that index in items. An
 * out-of-range index fails in the list lookup.
 */
package ru.calvovel.android.reader.readernew.additional.search.ui.components

class ReaderSearchContentResultsListLambdaInlinedItemsDefaultClosure1x0x2(
	val selector: (Any?) -> Any?,
	val items: List<*>,
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? = selector(items[index])
}
