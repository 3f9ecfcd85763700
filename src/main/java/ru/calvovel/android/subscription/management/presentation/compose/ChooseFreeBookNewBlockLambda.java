/*
 * Calls ChooseFreeBookNewBlock again with the block, enabled flag and click callback captured at
 * construction, so the call can be repeated through a plain Function2 of composer and changed
 * mask.
 */
package ru.calvovel.android.subscription.management.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.common.presentation.model.FreeBookBlockUiModel;

public final class ChooseFreeBookNewBlockLambda implements Function2 {
    public final FreeBookBlockUiModel block;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * The changed mask captured with the arguments; invoke uses it in place of the mask it
     * receives.
     */
    public final int changed;

    public ChooseFreeBookNewBlockLambda(FreeBookBlockUiModel block, boolean enabled, Function0 onClick, int changed) {
        this.block = block;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set before updateChangedFlags. Compose reads that bit as a force flag, so the
        // call runs instead of skipping. The incoming changed argument is unboxed and then
        // ignored.
        LitresSubscriptionBonusBlocksKt.ChooseFreeBookNewBlock(this.block, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
