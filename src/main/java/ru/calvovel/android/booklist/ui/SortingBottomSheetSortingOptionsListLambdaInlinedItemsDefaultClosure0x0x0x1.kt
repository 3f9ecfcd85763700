package ru.calvovel.android.booklist.ui

/**
 * Default content type of the sorting options list: the same (null) for every option.
 */
object SortingBottomSheetSortingOptionsListLambdaInlinedItemsDefaultClosure0x0x0x1 : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? = null
}
