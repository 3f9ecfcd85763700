/*
 * Replays one of six parameterless composable calls chosen by caseIndex, passing only the composer
 * and a mask derived from the stored one. Unlike the argument-carrying lambdas, invoke checks that
 * the changed argument is an Integer once, before the switch. Because of that, every branch,
 * including the default, fails the same way on a bad argument.
 */
package app.paywall.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.phone.input.ui.InputPhoneLayoutKt;
import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqHowToGetBonusesLayoutKt;
import ru.calvovel.android.paywall.ui.screens.PaywallErrorLayoutKt;
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose.QuizShimmerPlaceholderKt;
import ru.calvovel.android.stories.ui.compose.StoriesScreenKt;
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationLayoutKt;

// Recompose restart lambda for parameterless composables; caseIndex selects which one is invoked again.
public final class PreviewLambda implements Function2 {
    /**
     * 0 to 4 pick a fixed target and every other value runs
     * PurchaseCongratulationBelverexPhonePreview.
     */
    public final int caseIndex;
    /**
     * Stored mask, passed on with bit 0 set, so 0 becomes 1 and 2 becomes 3 before
     * updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * Here changedFlags comes before caseIndex, the reverse of the one-argument lambdas. For
     * example, new PreviewLambda(0, 3) replays QuizShimmerPlaceholder with mask 1 before
     * updateChangedFlags.
     */
    public PreviewLambda(int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        switch (caseIndex) {
            case 0:
                PaywallErrorLayoutKt.ErrorBody(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                BonusFaqHowToGetBonusesLayoutKt.howToGetBonusesInOfflineStore(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                InputPhoneLayoutKt.InputPhoneLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                QuizShimmerPlaceholderKt.QuizShimmerPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                StoriesScreenKt.setLockedOrientationEffect(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Reached for caseIndex 5, for negatives and for anything above 4.
                PurchaseCongratulationLayoutKt.PurchaseCongratulationBelverexPhonePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
