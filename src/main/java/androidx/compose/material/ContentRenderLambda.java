/*
 * Provides restart callbacks for six composables. Each id maps to one composable that takes a
 * single captured argument plus a Composer and changed flags, and invoke calls it again with that
 * same argument. Ids 0 to 4 select specific composables, and any other id falls through to the
 * relative-discount promo labels. The Integer from the runtime is unboxed but its value is
 * ignored, and the flags come from the captured changed field instead.
 */
package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.SectionUiModelViewKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel;
import ru.calvovel.android.features.experiments.ui.ExperimentsListScreenKt;
import ru.calvovel.android.paywall.ui.SequencePriceItemData;
import ru.calvovel.android.paywall.ui.screens.SequencePaywallDataLayoutKt;
import ru.calvovel.android.shared.homepage.domain.models.ContentLocalBlockShare;
import ru.calvovel.android.shared.homepage.ui.holders.share.ShareBookBlockKt;
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansPricesKt;
import ru.calvovel.android.subscription.ui.adapters.plans.model.AppliedPromocodeUi;

/** Shared restart lambda that re-invokes one of several composables, selected by {@link #id}. */
public final class ContentRenderLambda implements Function2 {
    public final int id;
    public final Object captured;
    public final int changed;

    /**
     * The parameter order is captured, changed, id, which differs from the field order.
     */
    public ContentRenderLambda(Object captured, int changed, int id) {
        this.id = id;
        this.captured = captured;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Function0 function0 = (Function0) this.captured;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing in 1 sets bit 0, the bit that the skip checks pass to shouldExecute to
                // force execution, and updateChangedFlags then adjusts the result. For example,
                // changed 6 becomes 7 before that adjustment.
                ExposedDropdownMenu_android.OnPlatformWindowBoundsChange(function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                SequencePriceItemData sequencePriceItemData = (SequencePriceItemData) this.captured;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SequencePaywallDataLayoutKt.PriceItemHeader(sequencePriceItemData, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                SectionUiModel.Arts arts = (SectionUiModel.Arts) this.captured;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                SectionUiModelViewKt.ExpandedView(arts, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                Function1 function1 = (Function1) this.captured;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ExperimentsListScreenKt.ExperimentsListContent(function1, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 4:
                ContentLocalBlockShare contentLocalBlockShare = (ContentLocalBlockShare) this.captured;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ShareBookBlockKt.ShareBookBlock(contentLocalBlockShare, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            // Any id other than 0 to 4, including negative ones, lands here, so the captured value
            // must then be a RelativeDiscountUiModel.
            default:
                AppliedPromocodeUi.RelativeDiscountUiModel relativeDiscountUiModel = (AppliedPromocodeUi.RelativeDiscountUiModel) this.captured;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                NewSubscriptionPlansPricesKt.RelativeDiscountPromocodeLabels(relativeDiscountUiModel, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
