/*
 * Re-invokes one of two composables that each take three object arguments, using objects captured
 * at construction: index 0 draws WebtoonChapter and any other index draws
 * PurchaseCongratulationScreen. Both receive the composer, the stored changedFlags with bit 0 set
 * through updateChangedFlags, and extraFlags unchanged.
 */
package compose.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bookcard.presentation.ui.components.WebtoonChapterKt;
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterAdapterItem;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.purchase.PurchaseItemType;
import ru.calvovel.android.subscription.congratulation.PurchaseCongratulationViewModel;
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationScreenKt;

public final class ScreenLambda implements Function2 {
    public final int index;
    /**
     * These three change type with index: item, callback and Modifier for 0; purchase item type,
     * navigator and view model otherwise; a mismatch throws ClassCastException on invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * Parameter order differs from field order, so callers pass changedFlags, first, extraFlags,
     * second, index, third in exactly this sequence.
     */
    public ScreenLambda(int changedFlags, Object first, int extraFlags, Object second, int index, Object third) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (index) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                int extra = this.extraFlags;
                WebtoonChapterKt.WebtoonChapter((WebtoonChapterAdapterItem) this.first, (Function1) this.second, (Modifier) this.third, composer, flags, extra);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                int extra2 = this.extraFlags;
                PurchaseCongratulationScreenKt.PurchaseCongratulationScreen((PurchaseItemType) this.first, (ComposeFeatureNavigator) this.second, (PurchaseCongratulationViewModel) this.third, composer2, flags2, extra2);
                return Unit.INSTANCE;
        }
    }
}
