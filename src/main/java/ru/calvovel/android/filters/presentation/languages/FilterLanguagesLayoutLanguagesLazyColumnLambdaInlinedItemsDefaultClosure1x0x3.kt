package ru.calvovel.android.filters.presentation.languages

// Maps a list position to the content type of the item at that position.
class FilterLanguagesLayoutLanguagesLazyColumnLambdaInlinedItemsDefaultClosure1x0x3(
    private val key: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // A null result means the item has no content type; an out-of-range index throws.
        return this.key(this.items[index])
    }
}
