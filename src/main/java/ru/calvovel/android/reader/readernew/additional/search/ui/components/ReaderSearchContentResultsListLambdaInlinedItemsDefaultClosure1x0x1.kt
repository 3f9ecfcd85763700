/*
 * A single shared function object that ignores its argument and always returns null.
 */
package ru.calvovel.android.reader.readernew.additional.search.ui.components

object ReaderSearchContentResultsListLambdaInlinedItemsDefaultClosure1x0x1 : (Any?) -> Any? {
	override fun invoke(item: Any?): Nothing? {
		return null
	}
}
