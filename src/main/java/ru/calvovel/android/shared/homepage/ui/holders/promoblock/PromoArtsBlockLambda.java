/*
 * Reruns PromoArtsBlockKt.PromoLoadedBlock for the promo art slider with the view model, slider
 * block, tab, click callback and loaded block captured at construction. Each invoke receives the
 * Composer as its first argument and an Integer flag as its second; the flag is read only to
 * enforce its type. The result is always Unit.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockPromoBlockSlider;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock;

public final class PromoArtsBlockLambda implements Function2 {
    public final PromoBlockArtSliderViewHolderViewModel $viewModel;
    public final ContentBlockPromoBlockSlider $data;
    public final HomeTab $tab;
    public final Function0 $onClick;
    public final LoadedBlock $loadedBlock;
    /**
     * Flags from the first call. Every rerun sends them with bit 0 set, which Compose treats as
     * forcing the call instead of allowing a skip.
     */
    public final int $$changed;

    public PromoArtsBlockLambda(PromoBlockArtSliderViewHolderViewModel promoBlockArtSliderViewHolderViewModel, ContentBlockPromoBlockSlider contentBlockPromoBlockSlider, HomeTab homeTab, Function0 function0, LoadedBlock loadedBlock, int i) {
        this.$viewModel = promoBlockArtSliderViewHolderViewModel;
        this.$data = contentBlockPromoBlockSlider;
        this.$tab = homeTab;
        this.$onClick = function0;
        this.$loadedBlock = loadedBlock;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        PromoArtsBlockKt.PromoLoadedBlock(this.$viewModel, this.$data, this.$tab, this.$onClick, this.$loadedBlock, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
