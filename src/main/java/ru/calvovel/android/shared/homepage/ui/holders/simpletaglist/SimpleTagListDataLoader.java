/*
 * Marks a tag-list block as loaded and hands its content to the view model. It sets two state
 * flags first, then pushes visibility and block data together with three values read from the tab.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simpletaglist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleTagList;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;

public final class SimpleTagListDataLoader implements Function0<Unit> {
    public final ContentBlockSimpleTagList block;
    public final HomeTab tab;
    public final SimpleTagListBlockViewModel viewModel;

    public SimpleTagListDataLoader(
            ContentBlockSimpleTagList block,
            HomeTab tab,
            SimpleTagListBlockViewModel viewModel
    ) {
        this.block = block;
        this.tab = tab;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        // The two flags are written before the data update. If tab is null, the getter call below
        // throws NullPointerException after these flags have already changed.
        viewModel.setIsDataLoaded(true);
        viewModel.setIsAnalyticsWasSent(false);

        final HomeTab tabPayload = tab;
        // Visibility is always passed as true. The tab supplies its internal source, title and
        // name in that order, and each getter runs once per invoke.
        viewModel.setVisibilityAndContentBlockData(
                true,
                block,
                tabPayload.getSourceInternal(),
                tabPayload.getTitle(),
                tabPayload.getName()
        );

        return Unit.INSTANCE;
    }
}
