/*
 * Shared restart lambda for four single-argument composables, picked by the variant field: 0 is
 * the share book block layout, 1 the phone payment state view, 2 the subscription plan price, and
 * anything else the reader content settings screen. Each branch casts the one stored argument to
 * its composable's type and repeats the call with the stored flags plus the forced bit.
 */
package ru.calvovel.android.shared.homepage.ui.holders.share;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.state.PhonePaymentStateViewKt;
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel.PurchasePhonePaymentUiState;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.customdebug.ui.reader.ReaderContentSettingsScreenKt;
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansPricesKt;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;

public final class ShareScreenLambda implements Function2 {
    // Selects which composable is restarted by this lambda
    public final int variant;
    /**
     * Its type depends on the variant: a callback for 0, a payment state for 1, a plan model for 2
     * and a navigator otherwise; a mismatch throws on the cast.
     */
    public final Object argument;
    public final int changedFlags;

    public ShareScreenLambda(Object argument, int changedFlags, int variant) {
        this.variant = variant;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0:
                ((Integer) changedValue).intValue();
                ShareBookBlockKt.ShareBookBlockLayout((Function0) this.argument, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedValue).intValue();
                PhonePaymentStateViewKt.View((PurchasePhonePaymentUiState) this.argument, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) changedValue).intValue();
                NewSubscriptionPlansPricesKt.SubscriptionPlanPrice((SubscriptionPlanUiModel) this.argument, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changedValue).intValue();
                ReaderContentSettingsScreenKt.ReaderContentSettingsScreen((ComposeFeatureNavigator) this.argument, (Composer) composerValue, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

}
