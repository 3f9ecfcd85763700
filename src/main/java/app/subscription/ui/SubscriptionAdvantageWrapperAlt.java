/*
 * Redraws a subscription advantage entry from an int textRes value instead of a title string.
 * invoke casts the composer, checks the Integer argument, and calls the int overload of
 * SubscriptionAdvantage with the stored modifier, value and masks.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionAdvantageViewKt;

public final class SubscriptionAdvantageWrapperAlt implements Function2 {
    public final int changedFlags;
    public final int defaultsFlags;
    public final Modifier modifier;
    public final int textRes;
    /**
     * The modifier is the last constructor parameter but the first argument of the view call.
     */
    public SubscriptionAdvantageWrapperAlt(int textRes, int changedFlags, int defaultsFlags, Modifier modifier) {
        this.modifier = modifier;
        this.textRes = textRes;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The int overload is chosen because textRes is an int; a String here would select the
        // other overload.
        SubscriptionAdvantageViewKt.SubscriptionAdvantage(this.modifier, this.textRes, composer, updateChangedFlags, this.defaultsFlags);
        return Unit.INSTANCE;
    }
}
