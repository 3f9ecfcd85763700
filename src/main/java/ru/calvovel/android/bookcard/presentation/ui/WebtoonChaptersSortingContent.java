/*
 * Composes the webtoon chapters screen body: the chapter surface, then a sorting bottom sheet
 * driven by the current WebtoonChaptersUiState. Visibility and the selected order come from that
 * state. Choosing an order calls the callbacks' sort-type updater, and dismissing the sheet calls
 * the sorting-button callback with false. The surface content is delegated to a
 * WebtoonChaptersContent lambda built from the same state, callbacks and screen.
 */
package ru.calvovel.android.bookcard.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bookcard.presentation.WebtoonChaptersUiState;
import ru.calvovel.android.booklist.ui.SortingBottomSheetKt;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain;

public final class WebtoonChaptersSortingContent implements Function2 {
    public final State uiState;
    public final WebtoonChapterCallBacks callBacks;
    public final List sortingOptions;
    public final ComposeScreen.WebtoonChapters screen;

    public WebtoonChaptersSortingContent(State state, WebtoonChapterCallBacks webtoonChapterCallBacks, List list, ComposeScreen.WebtoonChapters webtoonChapters) {
        this.uiState = state;
        this.callBacks = webtoonChapterCallBacks;
        this.sortingOptions = list;
        this.screen = webtoonChapters;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // The body runs when the low two bits of changed are not 2 or when bit 0 forces it;
        // otherwise skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-100346524, changed, -1, "ru.calvovel.android.bookcard.presentation.ui.WebtoonChaptersScreen.<anonymous> (WebtoonChaptersScreen.kt:110)");
            }
            // rememberComposableLambda keeps one lambda instance under a fixed key across
            // recompositions while giving it the current state, callbacks and screen.
            WebtoonChaptersScreenKt.WebtoonChaptersSurface((Function2) ComposableLambdaKt.rememberComposableLambda(1484877375, true, new WebtoonChaptersContent(this.uiState, this.callBacks, this.screen), composer, 54), composer, 6);
            String title = StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.book_card_sorting_title, composer, 0);
            // Reading uiState through getValue() subscribes this scope to the state, so a change
            // in visibility or sorting type recomposes it.
            boolean sortingMenuVisible = ((WebtoonChaptersUiState) this.uiState.getValue()).isSortingMenuVisible();
            Function1<ArtsOrderDomain, Unit> onUpdateSortingType = this.callBacks.getOnUpdateSortingType();
            ArtsOrderDomain order = ((WebtoonChaptersUiState) this.uiState.getValue()).getSortingType().getOrder();
            WebtoonChapterCallBacks webtoonChapterCallBacks = this.callBacks;
            Object remembered = composer.rememberedValue();
            // The dismiss lambda is created only on first composition and then reused, keeping the
            // callBacks captured at that time.
            if (remembered == Composer.Companion.getEmpty()) {
                // Dismissing the sheet reports "not visible" back to the model.
                remembered = (Function0<Unit>) () -> {
                    webtoonChapterCallBacks.getOnSortingButtonCLick().invoke(false);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(remembered);
            }
            SortingBottomSheetKt.SortingBottomSheet(title, sortingMenuVisible, onUpdateSortingType, order, this.sortingOptions, (Function0) remembered, composer, 196992);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
