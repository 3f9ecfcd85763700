/*
 * Returns null for any argument, mapping every item to null.
 */
package ru.calvovel.android.author.ui.series

internal object AuthorSeriesLayoutAuthorSeriesLayoutLambdaInlinedItemsDefaultClosure6x0x1 : Function1<Any?, Any?> {
    override fun invoke(it: Any?) = null
}
