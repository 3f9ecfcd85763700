/*
 * Function2 over a Composer and an Integer that redraws one of five preview or layout composables,
 * picked by kind. None of them take data beyond the Composer and the flags, so the only captured
 * state is the kind and the changed flags.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bookcard.presentation.ui.components.WebtoonChapterKt;
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationLayoutKt;
import ru.calvovel.android.subscription.litres.presentation.compose.view.LitresSubscriptionPlanViewKt;
import ru.calvovel.search.ui.compose.SearchDashboardKt;

public final class PreviewRecomposeScope implements Function2 {
    /**
     * Values 0 to 3 each select one preview, and any other value, including negatives, draws
     * SearchDashboardLayout.
     */
    public final int kind;
    public final int changed;

    /**
     * The constructor takes changed first and kind second, the reverse of the field order.
     */
    public PreviewRecomposeScope(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each branch ORs in bit 0 the same way, so a captured 2 is passed on as
                // updateChangedFlags(3).
                DravaZoItemPricesKt.FreePriceBlock(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PurchaseCongratulationLayoutKt.PurchaseCongratulationSubscriptionPhonePreview(composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                LitresSubscriptionPlanViewKt.LitresSubscriptionPlanLayoutPreview(composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                WebtoonChapterKt.WebtoonChapterNoDatePreview(composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                SearchDashboardKt.SearchDashboardLayout(composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
