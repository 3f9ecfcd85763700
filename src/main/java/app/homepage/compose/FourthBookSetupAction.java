/*
 * Captures a view model, a gift content block and a home tab, and when invoked pushes that block
 * into the view model as visible data. The loaded and analytics flags are set first, then the
 * block is handed over with the tab's source, title and name.
 */
package app.homepage.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockFourthArtGift;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourthBookItemViewModel;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel;

/** Marks the block as loaded and hands the gift block data and tab info to the view model. */
public final class FourthBookSetupAction implements Function0<Unit> {
    public final FourthBookItemViewModel $viewModel;
    public final ContentBlockFourthArtGift $block;
    public final HomeTab $tab;

    public FourthBookSetupAction(FourthBookItemViewModel fourthBookItemViewModel, ContentBlockFourthArtGift contentBlockFourthArtGift, HomeTab homeTab) {
        this.$viewModel = fourthBookItemViewModel;
        this.$block = contentBlockFourthArtGift;
        this.$tab = homeTab;
    }

    @Override
    public final Unit invoke() {
        BlockViewModel blockViewModel = this.$viewModel;
        blockViewModel.setIsDataLoaded(true);
        // The analytics flag is cleared every time this runs, so a repeat invocation resets it to
        // false even if it had been set since.
        blockViewModel.setIsAnalyticsWasSent(false);
        ContentBlockFourthArtGift contentBlockFourthArtGift = this.$block;
        HomeTab homeTab = this.$tab;
        SourceInternal sourceInternal = homeTab.getSourceInternal();
        // The first argument is always true, so the block is made visible whenever this action
        // runs.
        blockViewModel.setVisibilityAndContentBlockData(true, contentBlockFourthArtGift, sourceInternal, homeTab.getTitle(), homeTab.getName());
        return Unit.INSTANCE;
    }
}
