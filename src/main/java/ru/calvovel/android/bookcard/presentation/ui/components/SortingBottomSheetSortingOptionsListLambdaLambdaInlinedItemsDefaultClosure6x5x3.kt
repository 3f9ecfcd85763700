/*
 * Maps a list index to the content type that the given function returns for that item.
 */
package ru.calvovel.android.bookcard.presentation.ui.components

class SortingBottomSheetSortingOptionsListLambdaLambdaInlinedItemsDefaultClosure6x5x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
