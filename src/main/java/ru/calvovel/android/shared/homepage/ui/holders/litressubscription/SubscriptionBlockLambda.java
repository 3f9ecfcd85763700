/*
 * Reruns BookToReadByLitresSubscriptionLoaded with the captured modifier, loaded block and click
 * callback, so a recomposition gets the same onClick instance the original call received.
 */
package ru.calvovel.android.shared.homepage.ui.holders.litressubscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock;

public final class SubscriptionBlockLambda implements Function2 {
    public final Modifier $modifier;
    public final LoadedBlock $block;
    public final Function0 $onClick;
    public final int $$changed;
    /**
     * Mask of defaulted parameters, passed to the loaded composable as is; only $$changed is
     * altered before the call.
     */
    public final int $$default;

    public SubscriptionBlockLambda(Modifier modifier, LoadedBlock loadedBlock, Function0 function0, int i, int i2) {
        this.$modifier = modifier;
        this.$block = loadedBlock;
        this.$onClick = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The argument order is modifier, block, onClick, composer, flags, defaults, which matches
        // the capture order in the constructor.
        BookToReadByLitresSubscriptionBlockKt.BookToReadByLitresSubscriptionLoaded(this.$modifier, this.$block, this.$onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
