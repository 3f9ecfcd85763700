/*
 * Replays one of two preview composables, chosen by a stored variant number, passing the Composer
 * and an adjusted mask.
 */
package ru.calvovel.android.follows.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.readerbutton.ui.BuyButtonKt;

public final class FollowLayoutPreviewWrapper implements Function2 {

    public final int $variant;
    public final int $$changed;

    /**
     * The first argument is the mask and the second is the variant, the reverse of the field
     * declaration order.
     */
    public FollowLayoutPreviewWrapper(int i, int i2) {
        this.$variant = i2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$variant;
        int i2 = this.$$changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Variant 0 runs FollowLayoutPreview. Any other value, such as 1 or -1, falls to default
        // and runs ButtonDownloadPreview. Both paths set bit 0 of the mask before
        // updateChangedFlags.
        switch (i) {
            case 0:
                FollowLayoutKt.FollowLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | i2);
                BuyButtonKt.ButtonDownloadPreview(composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
