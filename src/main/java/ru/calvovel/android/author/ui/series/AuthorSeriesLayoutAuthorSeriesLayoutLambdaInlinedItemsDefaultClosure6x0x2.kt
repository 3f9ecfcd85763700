/*
 * Turns a per-item key function into a lookup by index into a fixed list.
 */
package ru.calvovel.android.author.ui.series

private class AuthorSeriesLayoutAuthorSeriesLayoutLambdaInlinedItemsDefaultClosure6x0x2(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
