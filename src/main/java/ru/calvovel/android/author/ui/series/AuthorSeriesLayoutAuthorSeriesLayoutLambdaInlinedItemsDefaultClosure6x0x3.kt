/*
 * Turns a per-item content-type function into a lookup by index into a fixed list.
 */
package ru.calvovel.android.author.ui.series

private class AuthorSeriesLayoutAuthorSeriesLayoutLambdaInlinedItemsDefaultClosure6x0x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * An index outside items throws before contentType is called.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
