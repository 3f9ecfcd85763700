/*
 * Replays a SubscriptionFaqBlock call with the FAQ id, action callback and modifier captured at
 * construction, passing in the Composer given to invoke. Unlike the books variants it holds a
 * primitive int id, so no list or type object is kept alive by the instance.
 */
package app.subscription.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionFaqBlockKt;

public final class SubscriptionFaqBlockContent implements Function2 {
    public final int faqId;
    public final int changed;
    public final Function1 onFaqAction;
    public final int changed1;
    public final Modifier modifier;

    public SubscriptionFaqBlockContent(int faqId, final Function1 onFaqAction, final Modifier modifier, int changed, int changed1) {
        this.faqId = faqId;
        this.onFaqAction = onFaqAction;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        final Composer composer1 = (Composer) composer;
        ((Integer)integer).intValue();
        int changedFlags = this.changed;
        // Only the first mask is adjusted: changed gets bit 0 set and passes through
        // updateChangedFlags, while changed1 reaches the block unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int defaults = this.changed1;
        final int faqId = this.faqId;
        final Function1 onFaqAction = this.onFaqAction;
        final Modifier modifier = this.modifier;
        SubscriptionFaqBlockKt.SubscriptionFaqBlock(faqId, onFaqAction, modifier, composer1, updatedFlags, defaults);

        return Unit.INSTANCE;
    }
}
