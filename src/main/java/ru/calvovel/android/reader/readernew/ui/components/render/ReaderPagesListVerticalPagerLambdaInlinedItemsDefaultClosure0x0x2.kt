/*
 * Maps a list index to keyOf applied to the page there; an out-of-range index throws.
 */
package ru.calvovel.android.reader.readernew.ui.components.render

class ReaderPagesListVerticalPagerLambdaInlinedItemsDefaultClosure0x0x2(
	val keyOf: (StableReaderPage) -> Any?,
	val pages: List<StableReaderPage>
) : Function1<Int, Any?> {

	override fun invoke(index: Int): Any? = keyOf(pages[index])
}
