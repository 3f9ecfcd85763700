/*
 * A function that ignores its argument and always returns null.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

object BooksListFiltersFastFiltersRowLambdaInlinedItemsDefaultClosure0x0x1 : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
