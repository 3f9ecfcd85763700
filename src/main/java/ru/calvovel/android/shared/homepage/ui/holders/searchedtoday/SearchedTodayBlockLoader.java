/*
 * When invoked, pushes a searched-today block and its home tab into the block's view model,
 * marking the data as loaded and the block as visible.
 */
package ru.calvovel.android.shared.homepage.ui.holders.searchedtoday;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSearchedToday;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;

public final class SearchedTodayBlockLoader implements Function0<Unit> {

    public final SearchedTodayBlockViewModel viewModel;
    public final ContentBlockSearchedToday block;
    public final HomeTab tab;

    public SearchedTodayBlockLoader(SearchedTodayBlockViewModel viewModel,
                                    ContentBlockSearchedToday block,
                                    HomeTab tab) {
        this.viewModel = viewModel;
        this.block = block;
        this.tab = tab;
    }

    @Override
    public final Unit invoke() {
        // The loaded flag is set and the analytics-sent flag is cleared on every invocation, and
        // both happen before the visibility and block data change.
        viewModel.setIsDataLoaded(true);
        viewModel.setIsAnalyticsWasSent(false);
        // The tab contributes its internal source, title and name as three separate arguments, and
        // the leading true is the visibility value.
        viewModel.setVisibilityAndContentBlockData(
                true,
                block,
                tab.getSourceInternal(),
                tab.getTitle(),
                tab.getName()
        );
        return Unit.INSTANCE;
    }
}
