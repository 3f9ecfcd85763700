package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.LitresTopAppBarKt;
import ru.calvovel.android.design.compose.theme.LitresThemeKt;
import ru.calvovel.android.subscription.changeplan.presentation.ComposableSingletons$ChangeSubscriptionPlanLayoutKt;
import ru.calvovel.android.ui.infoforlogin.presentation.ComposableSingletons$InfoForLoginLayoutKt;
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginCallbacks;

/**
 * One function object that serves several unrelated composable bodies; target is cast to whatever
 * the chosen body needs.
 */
public final class SubscriptionPromoComposables implements Function2 {
    public final Object target;
    public final int kind;

    public SubscriptionPromoComposables(Object target, int kind) {
        // Any kind other than 0 or 1 runs the top bar body, so target must match the type that
        // branch casts to.
        this.kind = kind;
        this.target = target;
    }

    // kind selects which of the grouped composable bodies runs for the captured target.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // With kind 0, target must be a SubscriptionPromoSliderViewHolder or the cast
                // fails.
                SubscriptionPromoSliderViewHolder viewHolder = (SubscriptionPromoSliderViewHolder) this.target;
                int i = SubscriptionPromoSliderViewHolder.$stable;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-367431860, intValue, -1, "ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder.<anonymous>.<anonymous> (SubscriptionPromoSliderViewHolder.kt:50)");
                    }
                    // Wraps the slider block in the app theme with default arguments; the lambda
                    // is remembered so the themed content keeps its identity.
                    LitresThemeKt.LitresTheme(false, null, (Function2) ComposableLambdaKt.rememberComposableLambda(612675897, true, new SubscriptionPromoSliderBlockContent(viewHolder), composer, 54), composer, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // With kind 1, target must be a Function0, which becomes the icon button's click
                // action.
                Function0 navigateBack = (Function0) this.target;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(313441859, intValue, -1, "ru.calvovel.android.subscription.changeplan.presentation.ChangeSubscriptionPlanContentTop.<anonymous> (ChangeSubscriptionPlanLayout.kt:151)");
                    }
                    // Only the click action and the icon content are passed; the mask 62 leaves
                    // every other button parameter at its default.
                    IconButtonKt.IconButton(navigateBack, null, false, null, null, null, ComposableSingletons$ChangeSubscriptionPlanLayoutKt.INSTANCE.getLambda$_996699551$features_subscription_release(), composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // In the default branch, target must be an InfoForLoginCallbacks, which supplies
                // the back action.
                InfoForLoginCallbacks callbacks = (InfoForLoginCallbacks) this.target;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(769805302, intValue, -1, "ru.calvovel.android.ui.infoforlogin.presentation.LoginAndSecurityLayout.<anonymous> (InfoForLoginLayout.kt:80)");
                    }
                    // The top bar gets the back action and a fixed title lambda, and its colours
                    // are left at their defaults.
                    LitresTopAppBarKt.LitresTopAppBar_wBJOh4Y(null, callbacks.getOnBackClicked(), null, ComposableSingletons$InfoForLoginLayoutKt.INSTANCE.getLambda$_238888986$app_release(), 0L, 0L, composer, 3456, 49);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
