package ru.calvovel.android.shared.author.presentation

/**
 * Maps an item index to the value the [selector] returns for the item at that index.
 */
class AuthorsBlockAuthorsBlockLambdaInlinedItemsDefaultClosure0x0x0x0x3(
    private val selector: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    /**
     * Throws IndexOutOfBoundsException if index is outside items; only valid positions should be
     * requested.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return selector(item)
    }
}
