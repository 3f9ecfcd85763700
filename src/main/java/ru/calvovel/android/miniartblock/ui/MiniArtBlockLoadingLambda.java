/*
 * Compose content function that redraws MiniArtBlockLayoutKt.AudioControlsBlock with the enabled
 * flag, two click callbacks and an int flags value, all captured at construction.
 */
package ru.calvovel.android.miniartblock.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MiniArtBlockLoadingLambda implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changeFlags;

    public MiniArtBlockLoadingLambda(boolean enabled, int flags, Function0 onClick, Function0 onLongClick, int changeFlags) {
        this.enabled = enabled;
        this.flags = flags;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changeFlags = changeFlags;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        ((Integer) i).intValue();
        // Only changeFlags gets bit 0 set and goes through updateChangedFlags; for example, 2
        // becomes 3. flags reaches the block unchanged as an ordinary argument.
        final int changeFlags = RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1);
        // The argument order (enabled, onClick, onLongClick, flags) differs from the constructor's
        // order.
        MiniArtBlockLayoutKt.AudioControlsBlock(this.enabled, this.onClick, this.onLongClick, this.flags, composer, changeFlags);
        return Unit.INSTANCE;
    }
}
