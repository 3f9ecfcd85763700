/*
 * Replays one of three composable calls as a Compose restart function, with the Composer arriving
 * as the first argument. The stored argument and changed flags are fed into whichever target
 * classId selects. Each branch ORs bit 1 into the saved flags and passes them through
 * updateChangedFlags before the call, then returns Unit.
 */
package ru.calvovel.android.features.yandexcaptcha.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.view.BookItemKt;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingOptimalPlanPricesKt;

public final class ComponentRecomposeLambda implements Function2 {

    public final int changed;
    public final Object argument;
    /**
     * Selects the target: 0 is the captcha close button (argument must be a Function0), 1 is
     * PriceText (CharSequence), and any other value is profitableLabel (Modifier); a mismatched
     * argument fails its cast with ClassCastException.
     */
    public final int classId;

    public ComponentRecomposeLambda(Object argument, int changed, int classId) {
        this.classId = classId;
        this.argument = argument;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                ((Integer) p2).intValue();
                // Setting the lowest bit turns saved flags such as 4 into 5 before
                // updateChangedFlags adjusts them for the restarted call.
                YandexCaptchaScreenKt.YandexCaptchaCloseButton((Function0) this.argument, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) p2).intValue();
                BookItemKt.PriceText((CharSequence) this.argument, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                LitresSubscriptionLandingOptimalPlanPricesKt.profitableLabel((Modifier) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
