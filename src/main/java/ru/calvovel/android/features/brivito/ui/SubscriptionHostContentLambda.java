/*
 * Provides two composable bodies behind one Function2, chosen by variant. Variant 0 draws a single
 * button for the back-blocking alert and hands it a captured Function0. Every other variant wraps
 * the subscription management screen in LitresTheme. Both branches apply the same skip test to the
 * incoming mask: when its low two bits equal 2, the Composer may skip the body and jump to the
 * group end. Otherwise the body runs, bracketed by trace events while tracing is active.
 */
package ru.calvovel.android.features.brivito.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.PhonePaymentScreenContent;
import ru.calvovel.android.design.compose.components.LitresButtonKt;
import ru.calvovel.android.design.compose.theme.LitresThemeKt;
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementHostFragment;

public final class SubscriptionHostContentLambda implements Function2 {
    public final int variant;
    public final Object captured;

    /**
     * What captured holds depends on variant: a Function0 for 0 and the host fragment for anything
     * else. A mismatched pair fails with ClassCastException in invoke.
     */
    public SubscriptionHostContentLambda(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        int variant = this.variant;
        // Both branches share this flag, and each sets it from the low two bits of its own mask.
        boolean z = true;
        Object captured = this.captured;
        switch (variant) {
            default:
                LitresSubscriptionManagementHostFragment litresSubscriptionManagementHostFragment = (LitresSubscriptionManagementHostFragment) captured;
                Composer composer = (Composer) composerArgument;
                int intValue = ((Integer) changedArgument).intValue();
                LitresSubscriptionManagementHostFragment.Companion companion = LitresSubscriptionManagementHostFragment.Companion;
                // A mask of 2 (binary 10) gives false and lets shouldExecute skip. Masks 0, 1 and
                // 3 keep true.
                if ((intValue & 3) == 2) {
                    z = false;
                }
                if (composer.shouldExecute(z, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1699928637, intValue, -1, "ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementHostFragment.onCreateView.<anonymous>.<anonymous> (LitresSubscriptionManagementHostFragment.kt:37)");
                    }
                    // The fragment is captured in a remembered composable lambda, which
                    // LitresTheme receives as its content.
                    LitresThemeKt.LitresTheme(false, null, ComposableLambdaKt.rememberComposableLambda(-1256236304, true, new PhonePaymentScreenContent(litresSubscriptionManagementHostFragment, 2), composer, 54), composer, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 0:
                Function0 function0 = (Function0) captured;
                Composer alertComposer = (Composer) composerArgument;
                int alertChanged = ((Integer) changedArgument).intValue();
                // The logic is inverted compared with the default branch: z becomes true only when
                // the low bits are 2, and the !z below restores the same skip rule.
                if ((alertChanged & 3) != 2) {
                    z = false;
                }
                if (alertComposer.shouldExecute(!z, alertChanged & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-343320844, alertChanged, -1, "ru.calvovel.android.features.brivito.ui.BackBlockingAlert.<anonymous> (BriviToLayouts.kt:125)");
                    }
                    // The button text comes from the back-to-offer string resource, and function0
                    // is passed along to the button.
                    LitresButtonKt.LitresButton(null, null, null, null, StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.ppd_plus_subscription_back_to_offer, alertComposer, 0), null, function0, null, false, false, alertComposer, 0, 943);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    alertComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
