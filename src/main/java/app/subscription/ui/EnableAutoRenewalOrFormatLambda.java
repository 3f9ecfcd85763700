/*
 * One class serves two composables that share the same shape, a payload object plus a boolean.
 * Variant 0 treats payload as a Function0 and draws the enable-auto-renewal view. Any other
 * variant treats payload as a Modifier and draws the rounded checkbox. The enabled flag goes to
 * both as their second argument.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.recommendationssurvey.presentation.ui.FormatOptionKt;
import ru.calvovel.android.subscription.common.presentation.compose.view.EnableAutoRenewalViewKt;

public final class EnableAutoRenewalOrFormatLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    /**
     * Typed Object so either branch can reuse it; a payload that does not match the variant's
     * expected type throws ClassCastException in invoke.
     */
    public final Object payload;
    public final boolean enabled;
    public final int changedBits;

    /**
     * The variant is the third argument, after changedBits and enabled.
     */
    public EnableAutoRenewalOrFormatLambda(int changedBits, boolean enabled, int caseIndex, Object payload) {
        this.variant = caseIndex;
        this.payload = payload;
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Function0 onEnable = (Function0) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                EnableAutoRenewalViewKt.EnableAutoRenewalView(onEnable, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.payload;
                // Below, the Integer is only dereferenced through getClass(), which throws
                // NullPointerException on null, where the other branch unboxes it instead.
                Composer formatComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                FormatOptionKt.RoundedCheckbox(modifier, this.enabled, formatComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
