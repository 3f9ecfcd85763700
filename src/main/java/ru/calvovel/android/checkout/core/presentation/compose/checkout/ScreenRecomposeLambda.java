/*
 * Calls one of four composables again with a captured subject and changed mask, with $kind
 * choosing which. Kind 0 calls SubscribeToLifecycle with a PurchaseCheckoutViewModel, 1 wraps
 * content in OnboardingBackground, and 2 draws ChangeSubscriptionPlanContent from its callbacks.
 * Any other value draws FourthBookPresentInfo from a list. The subject is held as Object and cast
 * in each branch, so it must match the kind. Each call gets the Composer from invoke and the
 * captured mask with bit 0 set.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutViewModel;
import ru.calvovel.android.firstsessiononboarding.screens.WidgetsKt;
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose.FourthBookPresentInfoKt;
import ru.calvovel.android.subscription.changeplan.presentation.ChangeSubscriptionPlanCallbacks;
import ru.calvovel.android.subscription.changeplan.presentation.ChangeSubscriptionPlanLayoutKt;

public final class ScreenRecomposeLambda implements Function2 {
    public final int $kind;
    /**
     * Despite its name, this is the subject of the selected composable: a view model, a content
     * function, plan callbacks or a list, depending on $kind.
     */
    public final Object $this_RootLayout;
    public final int $changed;

    /**
     * The second argument is the changed mask and the third is the kind, the reverse of field
     * order.
     */
    public ScreenRecomposeLambda(Object obj, int i, int i2) {
        this.$kind = i2;
        this.$this_RootLayout = obj;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.$kind;
        int $changed = this.$changed;
        Object obj3 = this.$this_RootLayout;
        switch (kind) {
            case 0: {
                PurchaseCheckoutViewModel viewModel = (PurchaseCheckoutViewModel) obj3;
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // A subject that is not a PurchaseCheckoutViewModel makes the cast above throw
                // ClassCastException.
                PurchaseCheckoutScreenKt.SubscribeToLifecycle(viewModel, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Function3 content = (Function3) obj3;
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                float smallSize = WidgetsKt.smallSize;
                WidgetsKt.OnboardingBackground(content, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ChangeSubscriptionPlanCallbacks callbacks = (ChangeSubscriptionPlanCallbacks) obj3;
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ChangeSubscriptionPlanLayoutKt.ChangeSubscriptionPlanContent(callbacks, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            }
            // Kind 3 and every unlisted value, negatives included, reach this branch. The cast
            // fails if the subject is not a List.
            default: {
                List list = (List) obj3;
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                FourthBookPresentInfoKt.FourthBookPresentInfo(list, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
