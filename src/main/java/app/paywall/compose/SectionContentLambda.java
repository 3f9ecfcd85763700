/*
 * Holds one argument, a changed mask and a selector, and on invoke replays one of five
 * single-argument composable calls. Inside the chosen branch, the stored argument is cast to the
 * target's parameter type. invoke then checks that the changed argument is an Integer and passes
 * the composer with the stored mask, bit 0 set. Fields are final, so the same call is repeated on
 * every invoke.
 */
package app.paywall.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.start.tabauth.TabAuthCallbacks;
import ru.calvovel.android.auth.presentation.start.tabauth.TabAuthLayoutKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.SectionUiModelViewKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel;
import ru.calvovel.android.design.compose.components.ChipType;
import ru.calvovel.android.follows.ui.components.FollowsFilterRowKt;
import ru.calvovel.android.paywall.ui.screens.SequencePaywallDataLayoutKt;
import ru.calvovel.android.subscription.litres.presentation.compose.view.LitresSubscriptionPlanViewKt;

// Recompose restart lambda for single-argument composables; caseIndex selects which one is invoked again.
public final class SectionContentLambda implements Function2 {
    /**
     * Values 0 to 3 pick fixed targets, and 4 or any other value, including negatives, runs
     * SortChip.
     */
    public final int caseIndex;
    public final Object content;
    public final int changedFlags;

    /**
     * Same argument order as the other one-argument lambdas: content, changedFlags, caseIndex. For
     * example, (callbacks, 0, 2) replays Footer with mask 1 before updateChangedFlags.
     */
    public SectionContentLambda(Object content, int changedFlags, int caseIndex) {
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
                String text = (String) this.content;
                ((Integer) changedObject).getClass();
                SequencePaywallDataLayoutKt.HeadText(text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                // A stored value that is not a ChipType throws ClassCastException here, before the
                // changed argument is checked.
                ChipType type = (ChipType) this.content;
                ((Integer) changedObject).getClass();
                LitresSubscriptionPlanViewKt.LitresSubscriptionPlanView(type, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                TabAuthCallbacks callbacks = (TabAuthCallbacks) this.content;
                ((Integer) changedObject).getClass();
                TabAuthLayoutKt.Footer(callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                SectionUiModel.PaymentMethods paymentMethods = (SectionUiModel.PaymentMethods) this.content;
                ((Integer) changedObject).getClass();
                // PaymentMethods is a different SectionUiModel subtype than Summary, so a Summary
                // stored with caseIndex 3 fails at the cast above.
                SectionUiModelViewKt.PaymentMethodsSection(paymentMethods, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Function0<Unit> callback = (Function0<Unit>) this.content;
                ((Integer) changedObject).getClass();
                // Only the Function0 interface was checked for the callback, and SortChip receives
                // it without being called here.
                FollowsFilterRowKt.SortChip(callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
