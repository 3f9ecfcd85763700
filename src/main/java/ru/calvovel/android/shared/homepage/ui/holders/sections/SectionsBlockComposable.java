/*
 * Restarts the loaded sections block composable: it holds every argument of one
 * sectionBlockLoadedState call and, when the composer invokes it with a composer, repeats that
 * call with the same arguments.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSectionsList;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState;

public final class SectionsBlockComposable implements Function2 {
    public final SectionsBlockViewModel viewModel;
    public final ContentBlockSectionsList contentBlock;
    public final HomeTab homeTab;
    public final Function0 onReload;
    public final BlockLoadedState.SectionsListLoadedState loadedState;
    /**
     * Flags from the original call, reused on each restart in place of the flags passed to invoke.
     */
    public final int changedFlags;

    public SectionsBlockComposable(SectionsBlockViewModel sectionsBlockViewModel, ContentBlockSectionsList contentBlockSectionsList, HomeTab homeTab, Function0 function0, BlockLoadedState.SectionsListLoadedState sectionsListLoadedState, int changedFlags) {
        this.viewModel = sectionsBlockViewModel;
        this.contentBlock = contentBlockSectionsList;
        this.homeTab = homeTab;
        this.onReload = function0;
        this.loadedState = sectionsListLoadedState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // ORing 1 sets the lowest bit, which marks this call as a forced restart; the result goes
        // through updateChangedFlags before the call.
        SectionsBlockKt.sectionBlockLoadedState(this.viewModel, this.contentBlock, this.homeTab, this.onReload, this.loadedState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
