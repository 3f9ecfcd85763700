package ru.calvovel.android.author.ui.series

/** Maps an item index to the content type of the item at that index.
 */
class AuthorSeriesLayoutAuthorSeriesLayoutLambdaInlinedItemsDefaultClosure4x0x3(
    private val keySelector: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * Index must be within items; the selector receives the element itself, not the index.
     */
    override fun invoke(index: Int): Any? =
        items[index].let {
            keySelector(it)
        }
}
