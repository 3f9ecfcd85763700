/*
 * Packs a banner view model, a block and a home tab into a no-argument action. When run, the
 * action marks the banner's data as loaded, sets its analytics-sent flag to false and makes the
 * block visible with data taken from the tab.
 */
package app.ui.homepage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.domain.models.SelveNixBlock;
import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.SelveNixBannerViewModel;

public final class SelveNixBannerLoadAction implements Function0 {
      public final SelveNixBannerViewModel viewModel;
      public final SelveNixBlock block;
      public final HomeTab tab;

      public SelveNixBannerLoadAction(
          SelveNixBannerViewModel viewModel,
          SelveNixBlock block,
          HomeTab tab) {
        this.viewModel = viewModel;
        this.block = block;
        this.tab = tab;
      }

      @Override
      public final Object invoke() {
        viewModel.setIsDataLoaded(true);
        viewModel.setIsAnalyticsWasSent(false);
        // The tab's internal source, title and name are read when the action runs, not when it is
        // built.
        viewModel.setVisibilityAndContentBlockData(
            true,
            block,
            tab.getSourceInternal(),
            tab.getTitle(),
            tab.getName());
        return Unit.INSTANCE;
      }
    }
