package ru.calvovel.android.shared.homepage.ui.block.list.compose

// Applies the function to the item found at the given index.
internal class HorizontalBookListShimmerHorizontalBookListShimmerLambdaInlinedItemsDefaultClosure1x1x0x2<T>(
    private val function: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {

    /**
     * Throws IndexOutOfBoundsException when the index is outside the list.
     */
    override fun invoke(index: Int): Any? = function(items[index])
}
