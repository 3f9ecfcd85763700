/*
 * Stores the changed mask of a ShareButtonShimmer call and repeats that call with the Composer
 * passed to invoke.
 */
package ru.calvovel.android.reader.upsale.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShimmerPlaceholderContent implements Function2 {
    public final int $$changed;

    public ShimmerPlaceholderContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored. The mask gets bit 0 set before updateChangedFlags, so 4
        // becomes 5.
        UpsellShimmerPlaceHolderKt.ShareButtonShimmer((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
