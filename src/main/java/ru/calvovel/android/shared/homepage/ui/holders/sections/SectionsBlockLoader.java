/*
 * Marks a sections block as loaded when invoked: it updates the view model's loaded and analytics
 * flags, then hands it the content block together with the source, title and name read from the
 * home tab, with visibility set to true.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSectionsList;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel;

public final class SectionsBlockLoader implements Function0 {
    public final SectionsBlockViewModel viewModel;
    public final ContentBlockSectionsList contentBlock;
    public final HomeTab homeTab;

    public SectionsBlockLoader(SectionsBlockViewModel sectionsBlockViewModel, ContentBlockSectionsList contentBlockSectionsList, HomeTab homeTab) {
        this.viewModel = sectionsBlockViewModel;
        this.contentBlock = contentBlockSectionsList;
        this.homeTab = homeTab;
    }

    @Override
    public final Object invoke() {
        // The calls below come from the BlockViewModel base type.
        BlockViewModel blockViewModel = this.viewModel;
        blockViewModel.setIsDataLoaded(true);
        // Set to false before the new block data is handed over, so the sent state starts cleared
        // for that data.
        blockViewModel.setIsAnalyticsWasSent(false);
        HomeTab homeTab = this.homeTab;
        SourceInternal sourceInternal = homeTab.getSourceInternal();
        String title = homeTab.getTitle();
        String name = homeTab.getName();
        blockViewModel.setVisibilityAndContentBlockData(true, this.contentBlock, sourceInternal, title, name);
        return Unit.INSTANCE;
    }
}
