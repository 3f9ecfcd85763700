/*
 * Gives the content type of the item at index by applying contentTypeOf to list[index].
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

class PaperBlocksCoverListPaperBookLambdaInlinedItemsDefaultClosure0x0x0x0x3(
    private val contentTypeOf: (String) -> Any?,
    private val list: List<String>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentTypeOf(list[index])
}
