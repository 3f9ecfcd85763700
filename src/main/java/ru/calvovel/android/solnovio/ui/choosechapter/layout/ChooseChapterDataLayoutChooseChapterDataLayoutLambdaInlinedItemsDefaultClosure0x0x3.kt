/*
 * Maps a list index to a key by applying keyTransform to the element at that index.
 */
package ru.calvovel.android.solnovio.ui.choosechapter.layout

internal class ChooseChapterDataLayoutChooseChapterDataLayoutLambdaInlinedItemsDefaultClosure0x0x3(
private val keyTransform: (Any?) -> Any?,
private val keyContent: List<Any?>
) : Function1<Int, Any?> {
/**
 * Throws IndexOutOfBoundsException when index is outside keyContent.
 */
override fun invoke(index: Int): Any? =
keyTransform(keyContent[index])
}
