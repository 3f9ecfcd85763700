/*
 * Marks a block's view model as loaded and hands it the block and tab data when invoked with no
 * arguments. The id fixed at construction picks the pair of types: 0 casts to a switchable art
 * slider view model and block, and any other id casts to a genre view model and block. Both
 * branches run the same steps in the same order and return Unit.
 */
package homepage.sliders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlock;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSwitchableTabsSlider;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreHolderViewModel;
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolderViewModel;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockWithArtListViewModel;

public final class BlockDataLambda implements Function0 {
    public final int id;
    public final BlockWithArtListViewModel viewModel;
    public final ContentBlock contentBlock;
    public final HomeTab homeTab;

    public BlockDataLambda(BlockWithArtListViewModel blockWithArtListViewModel, ContentBlock contentBlock, HomeTab homeTab, int id) {
        this.id = id;
        this.viewModel = blockWithArtListViewModel;
        this.contentBlock = contentBlock;
        this.homeTab = homeTab;
    }

    @Override
    public final Object invoke() {
        // Only id 0 takes the slider branch; every other value, negatives included, falls to the
        // genre branch, and a view model or block of the wrong type throws ClassCastException at
        // the cast.
        switch (this.id) {
            case 0: {
                BlockViewModel viewModel = (SwitchableArtSliderViewHolderViewModel) this.viewModel;
                ContentBlockSwitchableTabsSlider block = (ContentBlockSwitchableTabsSlider) this.contentBlock;
                // Loaded is set to true and the analytics-sent flag is cleared before the data is
                // handed over.
                viewModel.setIsDataLoaded(true);
                viewModel.setIsAnalyticsWasSent(false);
                HomeTab tab = this.homeTab;
                // The block goes in with visibility true and the tab's internal source, title and
                // name; a null homeTab throws NullPointerException here.
                viewModel.setVisibilityAndContentBlockData(true, block, tab.getSourceInternal(), tab.getTitle(), tab.getName());
                return Unit.INSTANCE;
            }
            default: {
                BlockViewModel viewModel = (GenreHolderViewModel) this.viewModel;
                ContentBlockGenre block = (ContentBlockGenre) this.contentBlock;
                viewModel.setIsDataLoaded(true);
                viewModel.setIsAnalyticsWasSent(false);
                HomeTab tab = this.homeTab;
                viewModel.setVisibilityAndContentBlockData(true, block, tab.getSourceInternal(), tab.getTitle(), tab.getName());
                return Unit.INSTANCE;
            }
        }
    }
}
