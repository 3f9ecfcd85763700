/*
 * Re-invokes renderLoadedState with the view model, the block's content model, the home tab, a
 * tab-click callback, the loaded block and the list's scroll state. Only the Composer from the
 * first invoke argument is used. The changed flags captured at construction are sent again with
 * the lowest bit set, so the call runs its body rather than skipping.
 */
package ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockDynamicSwitchableTabsSlider;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock;

public final class DynamicSwitchableTabsArtSliderBlockLambda implements Function2 {
    public final DynamicSwitchableTabsArtSliderBlockViewModel viewModel;
    public final ContentBlockDynamicSwitchableTabsSlider blockModel;
    public final HomeTab tab;
    public final Function0 onTabClick;
    public final LoadedBlock loadedBlock;
    /**
     * The same LazyListState object is handed back on each call, so scroll position held in it
     * carries over to the repeat call.
     */
    public final LazyListState listState;
    public final int changedFlags;

    /**
     * Constructor arguments follow renderLoadedState's parameter order, with the changed flags
     * last.
     */
    public DynamicSwitchableTabsArtSliderBlockLambda(DynamicSwitchableTabsArtSliderBlockViewModel dynamicSwitchableTabsArtSliderBlockViewModel, ContentBlockDynamicSwitchableTabsSlider contentBlockDynamicSwitchableTabsSlider, HomeTab homeTab, Function0 function0, LoadedBlock loadedBlock, LazyListState lazyListState, int i) {
        this.viewModel = dynamicSwitchableTabsArtSliderBlockViewModel;
        this.blockModel = contentBlockDynamicSwitchableTabsSlider;
        this.tab = homeTab;
        this.onTabClick = function0;
        this.loadedBlock = loadedBlock;
        this.listState = lazyListState;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        DynamicSwitchableTabsArtSliderBlockKt.renderLoadedState(this.viewModel, this.blockModel, this.tab, this.onTabClick, this.loadedBlock, this.listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
