package ru.calvovel.android.slider.view

// Content type of every item is null.
internal class HorizontalBookListViewBooksLazyRowHzuLt2oLambdaInlinedItemsIndexedDefaultClosure0x0x2(
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Returning null puts every book in one content type, so any tile can be reused for any book.
     */
    override fun invoke(
        index: Int,
    ): Any? {
        // The read keeps the bounds check, so a stale index fails here instead of passing
        // silently.
        items[index]
        return null
    }
}
