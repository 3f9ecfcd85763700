/*
 * Marks the preorder art slider as loaded and gives the view model its data. It sets the loaded
 * flag, clears the analytics-sent flag, then sets visibility to true with the block and the tab's
 * internal source, title and name.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewModel;

public final class PreorderArtsSliderLoadHandler implements Function0<Unit> {
    public final PreorderArtsSliderViewModel viewModel;
    public final ContentBlockSoonInSalesArtSlider block;
    public final HomeTab tab;

    /**
     * Parameters arrive as block, tab, viewModel, which differs from the field order. Callers must
     * pass them in this order.
     */
    public PreorderArtsSliderLoadHandler(
            ContentBlockSoonInSalesArtSlider block,
            HomeTab tab,
            PreorderArtsSliderViewModel viewModel
    ) {
        this.viewModel = viewModel;
        this.block = block;
        this.tab = tab;
    }

    @Override
    public Unit invoke() {
        // Both flags change before the tab is read. A null tab therefore fails at
        // getSourceInternal with the flags already updated.
        viewModel.setIsDataLoaded(true);
        viewModel.setIsAnalyticsWasSent(false);

        final HomeTab tabPayload = tab;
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
