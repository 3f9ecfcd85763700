/*
 * Returns typeOf for the page at a given index; an index outside pages throws.
 */
package ru.calvovel.android.reader.readernew.ui.components.render

class ReaderPagesListVerticalPagerLambdaInlinedItemsDefaultClosure0x0x3(
	val typeOf: (StableReaderPage) -> Any?,
	val pages: List<StableReaderPage>
) : Function1<Int, Any?> {

	override fun invoke(index: Int): Any? = typeOf(pages[index])
}
