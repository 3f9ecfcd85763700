/*
 * Holds one argument, a changed mask and a selector, and on invoke replays one of four composable
 * calls with the stored argument cast to the type its target takes. Cases 0 to 2 go to fixed
 * targets, and any other selector reaches MonthPrice. The composer and the Integer check come from
 * invoke's arguments, while the mask is the stored one with bit 0 set.
 */
package app.paywall.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bookcard.presentation.ui.compose.DraftReleasesInfoBlockKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.SectionUiModelViewKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel;
import ru.calvovel.android.paywall.ui.screens.PaywallErrorLayoutKt;
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansPricesKt;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;

// Recompose restart lambda: caseIndex selects the composable that is invoked again with the updated changed flags.
public final class ScreenContentLambda implements Function2 {
    public final int caseIndex;
    public final Object content;
    public final int changedFlags;

    /**
     * Argument order is content, changedFlags, caseIndex. For example, new
     * ScreenContentLambda(topic, 2, 1) replays DraftReleasesInfoBlock with topic and mask 3.
     */
    public ScreenContentLambda(Object content, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) composerObject;
        switch (caseIndex) {
            case 0:
                // Only the Function0 interface is checked, so a function with a different erased
                // return type still passes this cast.
                Function0<Unit> callback = (Function0<Unit>) this.content;
                ((Integer) changedObject).getClass();
                PaywallErrorLayoutKt.PaywallErrorLayout(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                String topic = (String) this.content;
                ((Integer) changedObject).getClass();
                DraftReleasesInfoBlockKt.DraftReleasesInfoBlock(topic, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                SectionUiModel.Summary summary = (SectionUiModel.Summary) this.content;
                ((Integer) changedObject).getClass();
                // Takes the same Summary type as SummaryItems in LoadingAndHeaderLambda but has a
                // different target, so the selector, not the argument type, decides which one
                // runs.
                SectionUiModelViewKt.SummarySection(summary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Reached for 3 and any other unlisted selector, so a wrong caseIndex shows up as
                // a ClassCastException at this cast.
                SubscriptionPlanUiModel item = (SubscriptionPlanUiModel) this.content;
                ((Integer) changedObject).getClass();
                NewSubscriptionPlansPricesKt.MonthPrice(item, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
