/*
 * Wraps the sorting bottom sheet content in the app's design theme. When Compose does not skip
 * this group, it remembers a composable lambda around SortingBottomSheetContent, built from the
 * captured fragment, dialog, filters state, fallback order and available orders, and passes that
 * lambda as the theme's content.
 */
package ru.calvovel.android.ui.fragments.booklists.filters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.theme.LitresThemeKt;
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain;

public final class ThemedSortingBottomSheet implements Function2 {
    public final FilterableBooksListFragment fragment;
    public final BottomSheetDialog dialog;
    public final FilterableBooksListViewModel.FiltersUiState filtersState;
    public final ArtsOrderDomain selectedOrder;
    public final List<ArtsOrderDomain> orders;

    public ThemedSortingBottomSheet(FilterableBooksListFragment filterableBooksListFragment, BottomSheetDialog bottomSheetDialog, FilterableBooksListViewModel.FiltersUiState filtersUiState, ArtsOrderDomain artsOrderDomain, List<? extends ArtsOrderDomain> list) {
        this.fragment = filterableBooksListFragment;
        this.dialog = bottomSheetDialog;
        this.filtersState = filtersUiState;
        this.selectedOrder = artsOrderDomain;
        this.orders = (List<ArtsOrderDomain>) list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Uses the same skip rule as the inner content: unchanged inputs with no force bit let
        // Compose skip to the group's end.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1979977481, intValue, -1, "ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment.showBottomSheet.<anonymous>.<anonymous>.<anonymous> (FilterableBooksListFragment.kt:277)");
            }
            // The remembered lambda's key matches the trace key of SortingBottomSheetContent, so
            // Compose keeps one stable lambda instance for that content across recompositions
            // while updating what it captures.
            LitresThemeKt.LitresTheme(false, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1452099940, true, new SortingBottomSheetContent(this.fragment, this.dialog, this.filtersState, this.selectedOrder, this.orders), composer, 54), composer, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
