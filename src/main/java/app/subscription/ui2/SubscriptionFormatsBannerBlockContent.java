/*
 * Replays a SubscriptionFormatsBannerBlock call, holding only a banner click callback, a modifier
 * and two masks. invoke reads the Composer from its first argument, adjusts the first mask and
 * forwards everything in constructor order, then returns Unit.
 */
package app.subscription.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionFormatsBannerBlockKt;

public final class SubscriptionFormatsBannerBlockContent implements Function2 {
    public final Function1 onBannerClick;
    public final int changed;
    public final int changed1;
    public final Modifier modifier;

    /**
     * The masks come last in the constructor, after the callback and modifier, matching their
     * order in the block call, where they follow the Composer.
     */
    public SubscriptionFormatsBannerBlockContent(final Function1 onBannerClick, final Modifier modifier, int changed, int changed1) {
        this.onBannerClick = onBannerClick;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        final Composer composer1 = (Composer) composer;
        ((Integer)integer).intValue();
        int changedFlags = this.changed;
        // With changed = 6 the block receives updateChangedFlags(7), since 6 | 1 = 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int defaults = this.changed1;
        final Function1 onBannerClick = this.onBannerClick;
        final Modifier modifier = this.modifier;
        SubscriptionFormatsBannerBlockKt.SubscriptionFormatsBannerBlock(onBannerClick, modifier, composer1, updatedFlags, defaults);

        return Unit.INSTANCE;
    }
}
