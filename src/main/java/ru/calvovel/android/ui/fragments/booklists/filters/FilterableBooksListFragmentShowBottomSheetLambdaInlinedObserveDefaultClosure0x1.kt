/*
 * Redraws the sorting bottom sheet from filter state. Each FiltersUiState emitted into this
 * collector replaces the ComposeView's content with a ThemedSortingBottomSheet. That sheet is
 * built from the fixed fragment, dialog, current order and option list, plus the new state.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

class FilterableBooksListFragmentShowBottomSheetLambdaInlinedObserveDefaultClosure0x1(
    val composeView: ComposeView,
    val fragment: FilterableBooksListFragment,
    val bottomSheet: BottomSheetDialog,
    val sortingOrder: ArtsOrderDomain,
    val list: List<ArtsOrderDomain>
) : FlowCollector<FilterableBooksListViewModel.FiltersUiState> {
    override suspend fun emit(value: FilterableBooksListViewModel.FiltersUiState) {
        // Each emission calls setContent again, so the sheet shows the latest state instead of
        // keeping an earlier composition.
        composeView.setContent {
            // The built sheet object is then called as a composable with the active composer.
            ThemedSortingBottomSheet(
                fragment,
                bottomSheet,
                value,
                sortingOrder,
                list
            ).invoke(currentComposer, 0)
        }
    }
}
