/*
 * Handles a sort choice by passing it to the fragment's view model, then dismissing the bottom
 * sheet.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

import com.google.android.material.bottomsheet.BottomSheetDialog

import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

/**
 * Being a Function1, it fits any (ArtsOrderDomain) -> Unit callback slot.
 */
class SortingBottomSheetListener(
    private val fragment: FilterableBooksListFragment,
    private val bottomSheet: BottomSheetDialog
) : Function1<ArtsOrderDomain, Unit> {
    override fun invoke(sortingType: ArtsOrderDomain) {
        fragment.bookListViewModel.onSortingTypeChanged(sortingType)
        bottomSheet.dismiss()
    }
}
