/*
 * Reruns BookToReadByLitresSubscriptionBlock with its captured modifier and block data each time
 * Compose invokes it with a Composer.
 */
package ru.calvovel.android.shared.homepage.ui.holders.litressubscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.LocalContentBlockBookToReadByLitresSubscription;

public final class SubscriptionBlockContentLambda implements Function2 {
    public final Modifier $modifier;
    public final LocalContentBlockBookToReadByLitresSubscription $data;
    public final int $$changed;
    /**
     * Bitmask of defaulted parameters. Unlike $$changed it is forwarded untouched, so any default
     * the first call used is used again on a rerun.
     */
    public final int $$default;

    public SubscriptionBlockContentLambda(Modifier modifier, LocalContentBlockBookToReadByLitresSubscription localContentBlockBookToReadByLitresSubscription, int i, int i2) {
        this.$modifier = modifier;
        this.$data = localContentBlockBookToReadByLitresSubscription;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only the changed flags get bit 0 set and pass through updateChangedFlags; the ignored
        // Integer argument plays no part.
        BookToReadByLitresSubscriptionBlockKt.BookToReadByLitresSubscriptionBlock(this.$modifier, this.$data, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
