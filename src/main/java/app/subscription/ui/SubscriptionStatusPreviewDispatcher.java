/*
 * Draws one of four composables by index: an active subscription status preview, a bonus FAQ
 * section, a search field preview, or by default a purchase congratulation preview. The index and
 * change flags are fixed at construction. Each invoke drops the incoming Integer's value, passes
 * updateChangedFlags(flags | 1) to the chosen call and returns Unit.INSTANCE.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqHowToGetBonusesLayoutKt;
import ru.calvovel.android.design.compose.components.LitresSearchFieldKt;
import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionStatusViewKt;
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationLayoutKt;

// Recomposition lambda that calls the composable selected by the case index.
public final class SubscriptionStatusPreviewDispatcher implements Function2 {
    /**
     * 0, 1 and 2 select their own branches; 3 and every other value take the default.
     */
    public final int caseIndex;
    public final int flags;
    public SubscriptionStatusPreviewDispatcher(int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int capture = this.caseIndex;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (capture) {
        case 0:
            SubscriptionStatusViewKt.LitresActiveSubscriptionStatusPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
        case 1:
            BonusFaqHowToGetBonusesLayoutKt.howToGetBonusesInOnlineStore(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
        case 2:

            LitresSearchFieldKt.LitresSearchFieldWithTextPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;

        default:

            // Also reached for bad indexes such as -1, so an unexpected value draws this preview
            // instead of failing.
            PurchaseCongratulationLayoutKt.PurchaseCongratulationSubscriptionPhonePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;

        }
    }
}
