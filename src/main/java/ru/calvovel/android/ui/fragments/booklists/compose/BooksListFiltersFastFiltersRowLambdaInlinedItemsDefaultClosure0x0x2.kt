/*
 * Turns a numeric position into a transformed list element by narrowing the boxed argument to Int
 * and passing items at that index to transform.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

class BooksListFiltersFastFiltersRowLambdaInlinedItemsDefaultClosure0x0x2(private val transform: (Any?) -> Any?, private val items: List<Any?>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return invoke((p1 as Number).toInt())
    }

    operator fun invoke(index: Int): Any? {
        return transform.invoke(items[index])
    }
}
