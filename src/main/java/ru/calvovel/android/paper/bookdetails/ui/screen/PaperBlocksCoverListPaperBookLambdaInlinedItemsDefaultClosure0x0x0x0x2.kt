/*
 * Returns the value of keyOf for the item at index; an index outside list throws.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

class PaperBlocksCoverListPaperBookLambdaInlinedItemsDefaultClosure0x0x0x0x2(
    private val keyOf: (String) -> Any?,
    private val list: List<String>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = keyOf(list[index])
}
