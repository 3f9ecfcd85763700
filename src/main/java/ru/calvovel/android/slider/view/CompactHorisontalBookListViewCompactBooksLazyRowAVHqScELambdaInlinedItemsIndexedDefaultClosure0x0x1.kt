package ru.calvovel.android.slider.view

// Builds the item key from its index and the item at that index.
class CompactHorisontalBookListViewCompactBooksLazyRowAVHqScELambdaInlinedItemsIndexedDefaultClosure0x0x1(
    val keyFunction: (Int, Any) -> Any,
    val items: List<Any>
) : (Int) -> Any {
    /**
     * The index must be within items; the returned key must be unique in the row, or the lazy list
     * rejects it.
     */
    override fun invoke(index: Int): Any {
        val item = items[index]
        return keyFunction.invoke(index, item)
    }
}
