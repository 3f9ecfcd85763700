/*
 * Outer composable body for the sorting bottom sheet, which wraps SortingSheetContent in
 * LitresTheme so the sheet is drawn with the app theme. It holds the fragment, dialog, filters
 * state, default order and order list only to pass them unchanged to the inner content.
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

public final class SortingSheetThemedContent implements Function2 {
    public final ArtsOrderDomain $artsOrder;
    public final List<ArtsOrderDomain> $artsOrders;
    public final BottomSheetDialog $bottomSheet;
    public final FilterableBooksListViewModel.FiltersUiState $filtersState;
    public final FilterableBooksListFragment fragment;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the composer reports that no change requires this body, it skips to the group end,
        // and the theme and content keep their previous output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1979977481, intValue, -1, "ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment.showBottomSheet.<anonymous>.<anonymous>.<anonymous> (FilterableBooksListFragment.kt:269)");
            }
            // rememberComposableLambda keeps one lambda instance across recompositions under the
            // same key and updates the block it wraps. The inner content therefore gets this
            // invocation's current values, while the theme does not receive a new lambda each
            // time.
            LitresThemeKt.LitresTheme(false, null, ComposableLambdaKt.rememberComposableLambda(1452099940, true, new SortingSheetContent(this.fragment, this.$bottomSheet, this.$filtersState, this.$artsOrder, this.$artsOrders), composer, 54), composer, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public SortingSheetThemedContent(FilterableBooksListFragment filterableBooksListFragment, BottomSheetDialog bottomSheetDialog, FilterableBooksListViewModel.FiltersUiState filtersUiState, ArtsOrderDomain artsOrderDomain, List<? extends ArtsOrderDomain> list) {
        this.fragment = filterableBooksListFragment;
        this.$bottomSheet = bottomSheetDialog;
        this.$filtersState = filtersUiState;
        this.$artsOrder = artsOrderDomain;
        this.$artsOrders = (List<ArtsOrderDomain>) list;
    }
}
