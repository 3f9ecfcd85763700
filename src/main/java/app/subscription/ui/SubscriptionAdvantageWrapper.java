/*
 * Restart lambda that redraws a subscription advantage entry from a captured title string,
 * modifier and flag masks. invoke casts the composer, type-checks the Integer argument, and calls
 * the view with the modifier first, then the title.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionAdvantageViewKt;

public final class SubscriptionAdvantageWrapper implements Function2 {
    public final int changedFlags;
    public final int defaultsFlags;
    public final Modifier modifier;
    public final String title;
    /**
     * The constructor takes the title first and the modifier second; the view call takes them the
     * other way round.
     */
    public SubscriptionAdvantageWrapper(String title, Modifier modifier, int changedFlags, int defaultsFlags) {
        this.modifier = modifier;
        this.title = title;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i;
        Composer composer;
        Composer castComposer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        composer = castComposer;
        // The forced bit is set and the mask updated; defaultsFlags is forwarded untouched.
        i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        SubscriptionAdvantageViewKt.SubscriptionAdvantage(this.modifier, this.title, composer, i, this.defaultsFlags);
        return Unit.INSTANCE;
    }
}
