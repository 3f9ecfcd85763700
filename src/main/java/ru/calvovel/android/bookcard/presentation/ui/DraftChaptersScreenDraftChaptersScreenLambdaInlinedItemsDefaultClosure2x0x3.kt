/*
 * Looks up the list element at an index and returns what the transform gives for it.
 */
package ru.calvovel.android.bookcard.presentation.ui

class DraftChaptersScreenDraftChaptersScreenLambdaInlinedItemsDefaultClosure2x0x3(
    val transform: (Any?) -> Any?,
    val list: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = list[index]
        return transform(item)
    }
}
