/*
 * Replays one of three composables, each of which takes three arguments plus flags. The classId
 * picks which call receives the three generic Object slots, cast to that call's types.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.feature.pdfreader.ui.pages.PdfPageListKt;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.BookmarkUiModel;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ReaderBookmarksTabKt;

// classId 0 observes navigation events, 1 renders the page list, any other value a bookmark card
public final class PdfReaderTabsOrListContent implements Function2 {
    public final int classId;
    /**
     * Slot contents depend on classId. For 0 they are a Flow, a ComposeFeatureNavigator and a
     * PdfRenderViewModel. For 1 they are a LazyListState, a State and a Modifier. For other values
     * they are a BookmarkUiModel and two Function0 callbacks.
     */
    public final Object $first;
    public final Object $second;
    public final Object $third;
    public final int $$changed;

    /**
     * Parameter order is the three slots, the flag word, then classId. For example, a call passing
     * classId 1 with a LazyListState first renders the vertical page list.
     */
    public PdfReaderTabsOrListContent(Object first, Object second, Object third, int changed, int classId) {
        this.classId = classId;
        this.$first = first;
        this.$second = second;
        this.$third = third;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        int classId = this.classId;
        Object third = this.$third;
        Object second = this.$second;
        Object first = this.$first;
        int changedValue = this.$$changed;
        // Only 0 and 1 have their own cases, so every other id, including negatives, reaches the
        // bookmark branch.
        switch (classId) {
            case 0:
                Flow flow = (Flow) first;
                ComposeFeatureNavigator composeFeatureNavigator = (ComposeFeatureNavigator) second;
                PdfRenderViewModel pdfRenderViewModel = (PdfRenderViewModel) third;
                Composer composer = (Composer) obj;
                ((Integer) changed).intValue();
                // Casts happen at invoke time, not at construction, so a slot holding the wrong
                // type fails only when the lambda runs.
                PdfReaderScreenKt.ObserveNavigationEvents(flow, composeFeatureNavigator, pdfRenderViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                return Unit.INSTANCE;
            case 1:
                LazyListState lazyListState = (LazyListState) first;
                State pageCount = (State) second;
                Modifier modifier = (Modifier) third;
                Composer composer2 = (Composer) obj;
                ((Integer) changed).intValue();
                PdfPageListKt.listVerticalPdfPages(lazyListState, pageCount, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                return Unit.INSTANCE;
            default:
                BookmarkUiModel bookmarkUiModel = (BookmarkUiModel) first;
                Function0 firstCallback = (Function0) second;
                Function0 secondCallback = (Function0) third;
                Composer composer3 = (Composer) obj;
                ((Integer) changed).intValue();
                // The callbacks go out in slot order, second then third, so swapping them at
                // construction swaps which one the card receives first.
                ReaderBookmarksTabKt.BookmarkCard(bookmarkUiModel, firstCallback, secondCallback, composer3, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
                return Unit.INSTANCE;
        }
    }
}
