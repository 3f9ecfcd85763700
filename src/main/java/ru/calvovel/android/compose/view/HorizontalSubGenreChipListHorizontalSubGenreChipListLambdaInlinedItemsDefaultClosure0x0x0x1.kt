package ru.calvovel.android.compose.view

// Content type used for every chip: no distinct type.
object HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x1 : (Any?) -> Nothing? {
    /**
     * Null means all chips share one content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
