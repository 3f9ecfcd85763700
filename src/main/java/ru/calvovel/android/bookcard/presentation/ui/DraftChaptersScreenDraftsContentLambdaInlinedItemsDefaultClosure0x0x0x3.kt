package ru.calvovel.android.bookcard.presentation.ui

/**
 * Maps an index to the content type of the item at that position in [items].
 */
class DraftChaptersScreenDraftsContentLambdaInlinedItemsDefaultClosure0x0x0x3(
    val contentType: (Any) -> Any?,
    val items: List<Any>
) : (Int) -> Any? {
    /**
     * Throws for an index outside items; a null result from contentType is passed through
     * unchanged.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
