package ru.calvovel.android.bookcard.presentation.ui.components

// Default content type: every item gets a null content type.
object SortingBottomSheetSortingOptionsListLambdaLambdaInlinedItemsDefaultClosure6x5x1 : (Any?) -> Nothing? {
    /**
     * Used as the content type for every item, so all rows count as one type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
