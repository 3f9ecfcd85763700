/*
 * Holds the arguments of one PreorderArtsBlockLoadedState call for the preorder art slider. invoke
 * repeats the call with the same view model, block, tab, click callback and item list, adding the
 * composer it receives. It derives the flags from the stored word, not from the Integer argument.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewModel;

public final class PreorderArtsBlockUpdater implements Function2<Composer, Integer, Unit> {
    public final PreorderArtsSliderViewModel viewModel;
    public final ContentBlockSoonInSalesArtSlider block;
    public final HomeTab tab;
    public final Function0<Unit> onClick;
    /**
     * Raw PersistentList with no element type. Its elements are passed on without any check here.
     */
    public final PersistentList items;
    public final int changedFlags;

    public PreorderArtsBlockUpdater(
            PreorderArtsSliderViewModel viewModel,
            ContentBlockSoonInSalesArtSlider block,
            HomeTab tab,
            Function0<Unit> onClick,
            PersistentList items,
            int changedFlags
    ) {
        this.viewModel = viewModel;
        this.block = block;
        this.tab = tab;
        this.onClick = onClick;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignoredChanged) {
        // Arguments keep the constructor order, with the composer placed before the flag word. The
        // flag word is changedFlags | 1 (for example 8 | 1 = 9), passed through
        // updateChangedFlags.
        PreorderArtsBlockKt.PreorderArtsBlockLoadedState(
                viewModel,
                block,
                tab,
                onClick,
                items,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
