/*
 * Re-runs DontShowAgainRow with a captured checked value and its change callback. The Composer
 * comes from the caller and the changed mask from construction.
 */
package ru.calvovel.android.features.brivito.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PpdSubscriptionLayoutLambda implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final int changedFlags;

    /**
     * The constructor takes the mask first, unlike the field order, so callers must pass arguments
     * in this order.
     */
    public PpdSubscriptionLayoutLambda(int changedFlags, boolean checked, Function1 onCheckedChange) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        ((Integer) changedArgument).intValue();
        // Bit 0 is forced on in the stored mask before it is converted for the re-run.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BriviToLayoutsKt.DontShowAgainRow(this.checked, this.onCheckedChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
