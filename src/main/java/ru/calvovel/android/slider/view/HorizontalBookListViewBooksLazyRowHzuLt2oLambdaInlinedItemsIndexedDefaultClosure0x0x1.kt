package ru.calvovel.android.slider.view

// Resolves the lazy item key from the index and the item at that index.
internal class HorizontalBookListViewBooksLazyRowHzuLt2oLambdaInlinedItemsIndexedDefaultClosure0x0x1(
    private val content: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * The item is read before the key function runs, so an index outside the list throws here.
     */
    override fun invoke(
        index: Int,
    ): Any {
        return content(
            index,
            items[index]
        )
    }
}
