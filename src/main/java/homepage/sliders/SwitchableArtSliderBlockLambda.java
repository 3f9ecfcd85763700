/*
 * Captures a view model, a slider block, a tab, an action and the loaded block, and each time it
 * is invoked with a Composer and an Integer calls SwitchableArtSliderLoadedState again with
 * exactly those values. The Integer is checked by its cast and then ignored; only the stored
 * flags, with bit 0 set, reach the callee.
 */
package homepage.sliders;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSwitchableTabsSlider;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock;
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolderViewModel;
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose.SwitchableArtSliderBlockKt;

public final class SwitchableArtSliderBlockLambda implements Function2 {
    public final SwitchableArtSliderViewHolderViewModel viewModel;
    public final ContentBlockSwitchableTabsSlider contentBlock;
    public final HomeTab homeTab;
    public final Function0 action;
    public final LoadedBlock loadedBlock;
    /**
     * Set once at construction and never changed, so every replay starts from the same bits.
     */
    public final int changed;

    public SwitchableArtSliderBlockLambda(SwitchableArtSliderViewHolderViewModel switchableArtSliderViewHolderViewModel, ContentBlockSwitchableTabsSlider contentBlockSwitchableTabsSlider, HomeTab homeTab, Function0 function0, LoadedBlock loadedBlock, int changed) {
        this.viewModel = switchableArtSliderViewHolderViewModel;
        this.contentBlock = contentBlockSwitchableTabsSlider;
        this.homeTab = homeTab;
        this.action = function0;
        this.loadedBlock = loadedBlock;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // A stored 2 becomes 3 here before updateChangedFlags adjusts it for the callee.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SwitchableArtSliderBlockKt.SwitchableArtSliderLoadedState(this.viewModel, this.contentBlock, this.homeTab, this.action, this.loadedBlock, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
