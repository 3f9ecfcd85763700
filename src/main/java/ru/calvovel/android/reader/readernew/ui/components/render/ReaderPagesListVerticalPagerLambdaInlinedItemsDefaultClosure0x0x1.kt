/*
 * Returns null for every item, whatever its value or type.
 */
package ru.calvovel.android.reader.readernew.ui.components.render

object ReaderPagesListVerticalPagerLambdaInlinedItemsDefaultClosure0x0x1 : Function1<Any?, Nothing?> {
	override fun invoke(item: Any?): Nothing? = null
}
