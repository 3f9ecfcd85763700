/*
 * Maps any list item to null, so no per-item value is supplied.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

object PaperBlocksCoverListPaperBookLambdaInlinedItemsDefaultClosure0x0x0x0x1 : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
