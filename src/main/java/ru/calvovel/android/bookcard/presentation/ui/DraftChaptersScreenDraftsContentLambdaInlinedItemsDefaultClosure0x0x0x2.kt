package ru.calvovel.android.bookcard.presentation.ui

/**
 * Maps an index to the key of the item at that position in [items].
 */
class DraftChaptersScreenDraftsContentLambdaInlinedItemsDefaultClosure0x0x0x2(
    val key: (Any) -> Any,
    val items: List<Any>
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index is outside items, so the caller must pass only
     * indices below the items size.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
