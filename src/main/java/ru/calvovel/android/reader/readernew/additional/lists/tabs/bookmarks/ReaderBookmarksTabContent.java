/*
 * Stores the bookmarks view model, action callback, modifier and both flag masks, and runs
 * ReaderBookmarksTab with them whenever invoked with a Composer, then returns Unit.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReaderBookmarksTabContent implements Function2 {
    public final Modifier $modifier;
    public final Function1 $onAction;
    public final ReaderBookmarksTabViewModel $viewModel;
    public final int $$changed;
    public final int $$default;

    public ReaderBookmarksTabContent(ReaderBookmarksTabViewModel readerBookmarksTabViewModel, Function1 function1, Modifier modifier, int i, int i2) {
        this.$viewModel = readerBookmarksTabViewModel;
        this.$onAction = function1;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 of the saved changed mask forces the tab body to run. The default mask
        // goes through unchanged, so defaulted parameters stay defaulted.
        ReaderBookmarksTabKt.ReaderBookmarksTab(this.$viewModel, this.$onAction, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
