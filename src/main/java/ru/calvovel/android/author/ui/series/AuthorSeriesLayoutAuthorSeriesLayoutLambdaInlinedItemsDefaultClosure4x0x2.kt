package ru.calvovel.android.author.ui.series

/** Maps an item index to the key of the item at that index.
 */
class AuthorSeriesLayoutAuthorSeriesLayoutLambdaInlinedItemsDefaultClosure4x0x2(
    private val keySelector: (Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index is outside the list.
     */
    override fun invoke(index: Int): Any =
        items[index].let { keySelector(it) }
}
