/*
 * Builds a no-argument callback that does one of two jobs, picked by the variant given at
 * construction. Variant 0 marks an art slider block as loaded and pushes the block's content and
 * the tab's details into its view model. Any other variant forwards a main-button click to the
 * secret room view model. The shared view model and block fields are cast to the concrete types of
 * the chosen branch only when the callback is invoked.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlock;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomViewHolderViewModel;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel;

public final class ArtSliderBlockAction implements Function0 {
    // 0: reload the art slider block, otherwise: secret room main button click
    public final int variant;
    /**
     * Its concrete type has to match the variant: ArtSliderHolderViewModel for 0,
     * SecretRoomViewHolderViewModel otherwise.
     */
    public final BlockViewModel viewModel;
    public final ContentBlock block;
    public final HomeTab tab;

    public ArtSliderBlockAction(BlockViewModel blockViewModel, ContentBlock contentBlock, HomeTab homeTab, int i) {
        this.variant = i;
        this.viewModel = blockViewModel;
        this.block = contentBlock;
        this.tab = homeTab;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Both casts throw ClassCastException if variant 0 was built with a view model or
                // block of another type.
                ArtSliderHolderViewModel artSliderHolderViewModel = (ArtSliderHolderViewModel) this.viewModel;
                ContentBlockSlider contentBlockSlider = (ContentBlockSlider) this.block;
                // The loaded flag is set to true and the analytics flag to false before the
                // content is applied.
                artSliderHolderViewModel.setIsDataLoaded(true);
                artSliderHolderViewModel.setIsAnalyticsWasSent(false);
                HomeTab homeTab = this.tab;
                // The first argument, true, makes the block visible, and the source, title and
                // name all come from the same tab.
                artSliderHolderViewModel.setVisibilityAndContentBlockData(true, contentBlockSlider, homeTab.getSourceInternal(), homeTab.getTitle(), homeTab.getName());
                return Unit.INSTANCE;
            // Any nonzero variant needs a ContentBlockSecretRoomSlider block, and the tab is
            // passed along unchanged.
            default:
                ((SecretRoomViewHolderViewModel) this.viewModel).onMainButtonCLick((ContentBlockSecretRoomSlider) this.block, this.tab);
                return Unit.INSTANCE;
        }
    }
}
