package ru.calvovel.android.bookcard.presentation.ui

// Maps an item index to the value the block computes for the item at that position.
class WebtoonChaptersScreenWebtoonChaptersScreenLambdaInlinedItemsDefaultClosure2x0x0x0x3x0x3<T>(
    val block: (T) -> Any?,
    val items: List<T>
) : Function1<Int, Any?> {
    /**
     * An index outside the list throws; the block sees only the item, never its index.
     */
    override fun invoke(p1: Int): Any? = block(items[p1])
}
