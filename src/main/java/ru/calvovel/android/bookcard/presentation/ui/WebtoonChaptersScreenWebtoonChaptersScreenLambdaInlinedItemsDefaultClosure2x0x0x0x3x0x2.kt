package ru.calvovel.android.bookcard.presentation.ui

// Maps an item index to the value the block computes for the item at that position.
class WebtoonChaptersScreenWebtoonChaptersScreenLambdaInlinedItemsDefaultClosure2x0x0x0x3x0x2<T>(
    val block: (T) -> Any?,
    val items: List<T>
) : Function1<Int, Any?> {
    /**
     * An index outside the list throws, as the list is read by position without a check.
     */
    override fun invoke(p1: Int): Any? = block(items[p1])
}
