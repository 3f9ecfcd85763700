/*
 * Acts as a restart callback that calls ArtSliderLoadedBlock again with the view model, slider
 * block, tab, action, loaded block and list state captured at creation. Compose can re-run the
 * same call during recomposition without the caller having to supply those values again.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock;

public final class ArtSliderBlockFullContent implements Function2 {
    public final ArtSliderHolderViewModel viewModel;
    public final ContentBlockSlider block;
    public final HomeTab tab;
    public final Function0 onAction;
    /**
     * Passed through unchanged, together with the slider block, so the composable gets both the
     * block description and its loaded data.
     */
    public final LoadedBlock loadedBlock;
    public final LazyListState listState;
    /**
     * Holds the flags the original call received. They are reused, after adjustment, for every
     * restart.
     */
    public final int changedFlags;

    public ArtSliderBlockFullContent(ArtSliderHolderViewModel artSliderHolderViewModel, ContentBlockSlider contentBlockSlider, HomeTab homeTab, Function0 function0, LoadedBlock loadedBlock, LazyListState lazyListState, int i) {
        this.viewModel = artSliderHolderViewModel;
        this.block = contentBlockSlider;
        this.tab = homeTab;
        this.onAction = function0;
        this.loadedBlock = loadedBlock;
        this.listState = lazyListState;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Setting the lowest bit and running updateChangedFlags turns the stored flags into ones
        // for a restarted invocation.
        int i = this.changedFlags | 1;
        // The Composer comes from the first argument. The integer second argument is only
        // null-checked and is not forwarded.
        ArtSliderBlockKt.ArtSliderLoadedBlock(this.viewModel, this.block, this.tab, this.onAction, this.loadedBlock, this.listState, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
