/*
 * A singleton function that ignores its argument and always returns null.
 */
package ru.calvovel.android.solnovio.ui.choosechapter.layout

internal object ChooseChapterDataLayoutChooseChapterDataLayoutLambdaInlinedItemsDefaultClosure0x0x1 : Function1<Any?, Nothing?> {
override fun invoke(item: Any?): Nothing? = null
}
