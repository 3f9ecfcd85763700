/*
 * Maps a list index to the key that the given function returns for that item.
 */
package ru.calvovel.android.bookcard.presentation.ui.components

class SortingBottomSheetSortingOptionsListLambdaLambdaInlinedItemsDefaultClosure6x5x2(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
