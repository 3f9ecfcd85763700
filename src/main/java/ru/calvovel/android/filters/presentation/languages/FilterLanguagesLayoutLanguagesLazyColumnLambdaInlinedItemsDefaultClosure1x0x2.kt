package ru.calvovel.android.filters.presentation.languages

// Maps a list position to the key of the item at that position.
class FilterLanguagesLayoutLanguagesLazyColumnLambdaInlinedItemsDefaultClosure1x0x2(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Throws IndexOutOfBoundsException for a position outside items; keys must stay unique
        // across the list.
        return this.key(this.items[index])
    }
}
