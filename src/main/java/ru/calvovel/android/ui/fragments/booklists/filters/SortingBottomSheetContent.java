/*
 * Composable body of the sorting bottom sheet. It resolves the sheet title from resources and
 * remembers a selection listener and a dismiss action keyed on the fragment and dialog. It then
 * picks which order to show as selected and hands everything to SortingBottomSheet. The lambda
 * that wraps it in the design theme builds it with the same key that it traces under.
 */
package ru.calvovel.android.ui.fragments.booklists.filters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.booklist.ui.SortingBottomSheetKt;
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain;

public final class SortingBottomSheetContent implements Function2 {
    public final FilterableBooksListFragment fragment;
    public final BottomSheetDialog dialog;
    public final FilterableBooksListViewModel.FiltersUiState filtersState;
    public final ArtsOrderDomain selectedOrder;
    public final List<ArtsOrderDomain> orders;

    public SortingBottomSheetContent(FilterableBooksListFragment fragment, BottomSheetDialog dialog, FilterableBooksListViewModel.FiltersUiState filtersState, ArtsOrderDomain artsOrderDomain, List<? extends ArtsOrderDomain> list) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.filtersState = filtersState;
        this.selectedOrder = artsOrderDomain;
        this.orders = (List<ArtsOrderDomain>) list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits equal to 2 mean the inputs are known to be unchanged, and bit 0 forces
        // execution. For example, a flag value of 2 lets Compose skip this group, while 3 still
        // runs it.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing runs only while a trace is active and is always paired with the
                // traceEventEnd below.
                ComposerKt.traceEventStart(1452099940, intValue, -1, "ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment.showBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FilterableBooksListFragment.kt:278)");
            }
            String stringResource = StringResources_androidKt.stringResource(ru.calvovel.android.audio.R.string.show_first, composer, 6);
            FilterableBooksListFragment fragment = this.fragment;
            BottomSheetDialog dialog = this.dialog;
            // The listener is rebuilt only when the fragment or dialog instance changes or nothing
            // is remembered yet; otherwise the same listener is reused across recompositions.
            boolean changedInstance = composer.changedInstance(fragment) | composer.changedInstance(dialog);
            Object rememberedValue = composer.rememberedValue();
            // The empty sentinel marks the first composition, when no remembered slot value
            // exists.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SortingSheetSelectionListener(fragment, dialog);
                composer.updateRememberedValue(rememberedValue);
            }
            // Remembered values come back as Object, so the listener is cast to the Function1 type
            // that SortingBottomSheet expects.
            Function1 function1 = (Function1) rememberedValue;
            FilterableBooksListViewModel.FiltersUiState filtersUiState = this.filtersState;
            // Falls back to the given order unless the loaded filters carry a selected sorting
            ArtsOrderDomain selectedOrder = this.selectedOrder;
            if (filtersUiState instanceof FilterableBooksListViewModel.FiltersUiState.Data) {
                FilterableBooksListViewModel.SortingState sortingState = ((FilterableBooksListViewModel.FiltersUiState.Data) filtersUiState).getSortingState();
                // A sorting state that is not a Data variant yields null. For example, when
                // sorting is still loading, the order passed at construction stays selected.
                FilterableBooksListViewModel.SortingState.Data sortingData = sortingState instanceof FilterableBooksListViewModel.SortingState.Data ? (FilterableBooksListViewModel.SortingState.Data) sortingState : null;
                if (sortingData != null) {
                    ArtsOrderDomain artsOrder = sortingData.getArtsOrder();
                    if (artsOrder != null) {
                        selectedOrder = artsOrder;
                    }
                }
            }
            // The dismiss action depends only on the dialog, so its key checks the dialog instance
            // alone. It occupies the next remembered slot, so the two remember steps must keep
            // this order.
            boolean changedInstance2 = composer.changedInstance(dialog);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new BottomSheetDismissAction(dialog);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The orders list is passed as given; the selected order may come from the filters
            // state rather than the constructor.
            SortingBottomSheetKt.SortingBottomSheet(stringResource, true, function1, selectedOrder, this.orders, (Function0) rememberedValue2, composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
