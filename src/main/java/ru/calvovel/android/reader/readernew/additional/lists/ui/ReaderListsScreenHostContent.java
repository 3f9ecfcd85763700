/*
 * Bundles the lists view model, the three tab view models for contents, bookmarks and quotes, a
 * back callback, a tab-select callback and a changed mask. On invoke it calls ReaderListsScreen
 * with all of them and the Composer it receives. Nothing is created here, so every invoke works on
 * the same view model instances that were handed to the constructor.
 */
package ru.calvovel.android.reader.readernew.additional.lists.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.additional.lists.presentation.ReaderListsViewModel;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ReaderBookmarksTabViewModel;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ReaderQuotesTabViewModel;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocTabViewModel;

public final class ReaderListsScreenHostContent
implements Function2 {
    public final ReaderListsViewModel $viewModel;
    public final ReaderTocTabViewModel $tocViewModel;
    public final ReaderBookmarksTabViewModel $bookmarksViewModel;
    public final Function0 $onBack;
    public final Function1 $onTabSelect;
    public final int $$changed;
    /**
     * This field is declared last, yet it is the fourth constructor parameter and the fourth
     * argument to ReaderListsScreen.
     */
    public final ReaderQuotesTabViewModel $quotesViewModel;

    /**
     * The constructor order matches the ReaderListsScreen call: lists, contents, bookmarks,
     * quotes, onBack, onTabSelect, then changed. The three tab view models have distinct types,
     * and Function0 differs from Function1, so mixing them up fails to compile.
     */
    public ReaderListsScreenHostContent(ReaderListsViewModel readerListsViewModel, ReaderTocTabViewModel readerTocTabViewModel, ReaderBookmarksTabViewModel readerBookmarksTabViewModel, ReaderQuotesTabViewModel readerQuotesTabViewModel, Function0 onBack, Function1 onTabSelect, int changed) {
        this.$viewModel = readerListsViewModel;
        this.$tocViewModel = readerTocTabViewModel;
        this.$bookmarksViewModel = readerBookmarksTabViewModel;
        this.$quotesViewModel = readerQuotesTabViewModel;
        this.$onBack = onBack;
        this.$onTabSelect = onTabSelect;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        ((Integer) o1).intValue();
        ReaderListsViewModel viewModel = this.$viewModel;
        ReaderTocTabViewModel readerTocTabViewModel = this.$tocViewModel;
        ReaderBookmarksTabViewModel readerBookmarksTabViewModel = this.$bookmarksViewModel;
        ReaderQuotesTabViewModel readerQuotesTabViewModel = this.$quotesViewModel;
        Function0 onBack = this.$onBack;
        Function1 onTabSelect = this.$onTabSelect;
        int changed = this.$$changed;
        // ORs bit 0 into the mask, so 8 becomes 9, before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The Composer is placed after onTabSelect and before the flags, matching
        // ReaderListsScreen's parameters.
        ReaderListsScreenKt.ReaderListsScreen(viewModel, readerTocTabViewModel, readerBookmarksTabViewModel, readerQuotesTabViewModel, onBack, onTabSelect, $composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
