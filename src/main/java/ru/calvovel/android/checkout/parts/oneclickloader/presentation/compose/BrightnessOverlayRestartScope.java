/*
 * Restart callback shared by two unrelated composables. The constructor used picks the variant,
 * and invoke forwards the stored values plus the supplied Composer to that composable. The field
 * names fit only the Modifier variant; in the State variant the same fields carry different roles.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.stories.ui.compose.item.StoryItemLayoutKt;

public final class BrightnessOverlayRestartScope implements Function2 {
    // 0 re-invokes OneClickLoaderAnimation, any other value re-invokes StoriesFlowProgress
    public final int variant;
    public final int $$changed;
    public final Object $modifier;
    public final int $$default;

    /**
     * State variant: the first int is kept in $$changed but is passed as a plain leading argument
     * to StoriesFlowProgress, while the second int, kept in $$default, is the changed mask.
     */
    public BrightnessOverlayRestartScope(State state, int i, int i2) {
        this.variant = 1;
        this.$$changed = i;
        this.$modifier = state;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                OneClickLoaderAnimationKt.OneClickLoaderAnimation((Modifier) this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            default:
                // In this branch $$default, not $$changed, gets bit 0 set and is passed as the
                // mask, matching the roles the State constructor gave the two fields.
                StoryItemLayoutKt.StoriesFlowProgress(this.$$changed, (State) this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Modifier variant: i is the changed mask and i2 the default-argument mask, which is forwarded
     * unchanged.
     */
    public BrightnessOverlayRestartScope(Modifier modifier, int i, int i2) {
        this.variant = 0;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }
}
