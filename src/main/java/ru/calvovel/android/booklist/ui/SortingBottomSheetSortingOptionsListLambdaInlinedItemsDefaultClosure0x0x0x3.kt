package ru.calvovel.android.booklist.ui

/**
 * Maps an index of the sorting options list to the content type of the option at that position.
 */
class SortingBottomSheetSortingOptionsListLambdaInlinedItemsDefaultClosure0x0x0x3(
    private val contentTypeOf: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentTypeOf(items[index])
}
