/*
 * Bottom sheet callback: the chosen sort order is passed to the fragment's book list view model,
 * then the sheet is dismissed, so each selection closes it.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

internal class SortingSheetSelectionListener(
    private val fragment: FilterableBooksListFragment,
    private val bottomSheetDialog: BottomSheetDialog
) : (ArtsOrderDomain) -> Unit {
    override fun invoke(sortingType: ArtsOrderDomain) {
        fragment.bookListViewModel.onSortingTypeChanged(artsOrder = sortingType)
        bottomSheetDialog.dismiss()
    }
}
