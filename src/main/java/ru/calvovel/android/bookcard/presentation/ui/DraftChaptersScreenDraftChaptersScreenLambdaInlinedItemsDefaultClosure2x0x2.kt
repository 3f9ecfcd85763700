/*
 * Applies the stored transform to the list element at an index; an out-of-range index throws.
 */
package ru.calvovel.android.bookcard.presentation.ui

class DraftChaptersScreenDraftChaptersScreenLambdaInlinedItemsDefaultClosure2x0x2(
    val transform: (Any?) -> Any?,
    val list: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = list[index]
        return transform(item)
    }
}
