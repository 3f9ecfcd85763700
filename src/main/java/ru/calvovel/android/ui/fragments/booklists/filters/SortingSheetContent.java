/*
 * Composable body that draws the sorting bottom sheet. It resolves the title string, the order to
 * show as selected and two remembered callbacks, then passes them with the list of available
 * orders to SortingBottomSheet. SortingSheetThemedContent wraps it in the app theme and builds it
 * from the same five values. The selection listener depends on both the fragment and the dialog,
 * while the dismiss callback depends only on the dialog.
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

public final class SortingSheetContent implements Function2 {
    public final ArtsOrderDomain $artsOrder;
    public final List<ArtsOrderDomain> $artsOrders;
    public final BottomSheetDialog $bottomSheet;
    public final FilterableBooksListViewModel.FiltersUiState $filtersState;
    public final FilterableBooksListFragment fragment;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        FilterableBooksListViewModel.SortingState.Data sortingStateData;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the composer reports that nothing requires this body to run, it skips to the group
        // end and keeps the earlier output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1452099940, intValue, -1, "ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment.showBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FilterableBooksListFragment.kt:270)");
            }
            String stringResource = StringResources_androidKt.stringResource(ru.calvovel.android.R.string.show_first, composer, 6);
            // The listener is rebuilt only if the fragment or dialog instance differs from the
            // last composition. Otherwise the stored listener is reused, so SortingBottomSheet
            // receives the same callback object.
            boolean changedInstance = composer.changedInstance(this.fragment) | composer.changedInstance(this.$bottomSheet);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SortingBottomSheetListener(this.fragment, this.$bottomSheet);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            // The passed-in order is the fallback. It is replaced only when three things hold: the
            // filters state is Data, its sorting state is Data, and that sorting state holds a
            // non-null order. For example, a filters state that is not Data, or a sorting state
            // with a null order, leaves the passed-in order selected.
            ArtsOrderDomain artsOrderDomain = this.$artsOrder;
            if (this.$filtersState instanceof FilterableBooksListViewModel.FiltersUiState.Data) {
                FilterableBooksListViewModel.SortingState sortingState = ((FilterableBooksListViewModel.FiltersUiState.Data) this.$filtersState).getSortingState();
                if (sortingState instanceof FilterableBooksListViewModel.SortingState.Data) {
                    sortingStateData = (FilterableBooksListViewModel.SortingState.Data) sortingState;
                } else {
                    sortingStateData = null;
                }
                if (sortingStateData != null) {
                    ArtsOrderDomain artsOrder = sortingStateData.getArtsOrder();
                    if (artsOrder != null) {
                        artsOrderDomain = artsOrder;
                    }
                }
            }
            // The dismiss callback is remembered per dialog instance, because dismissing needs
            // nothing besides the dialog.
            boolean changedInstance2 = composer.changedInstance(this.$bottomSheet);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new DismissSortingSheetAction(this.$bottomSheet);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The resolved order goes in as the selected one, next to the full list of orders the
            // sheet offers.
            SortingBottomSheetKt.SortingBottomSheet(stringResource, true, function1, artsOrderDomain, this.$artsOrders, (Function0) rememberedValue2, composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public SortingSheetContent(FilterableBooksListFragment filterableBooksListFragment, BottomSheetDialog bottomSheetDialog, FilterableBooksListViewModel.FiltersUiState filtersUiState, ArtsOrderDomain artsOrderDomain, List<? extends ArtsOrderDomain> list) {
        this.fragment = filterableBooksListFragment;
        this.$bottomSheet = bottomSheetDialog;
        this.$filtersState = filtersUiState;
        this.$artsOrder = artsOrderDomain;
        this.$artsOrders = (List<ArtsOrderDomain>) list;
    }
}
