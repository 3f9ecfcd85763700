/*
 * Replays one of two composables that each take a single count, chosen by variant: 0 calls
 * CollectionBookCount and any other value calls CommentsCountText. Both receive the stored count,
 * the Composer argument and the stored mask with its low bit set.
 */
package app.zenbevan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.solnovio.ui.layout.SolnoVioDataLayoutKt;
import ru.calvovel.android.features.coupons.ui.components.RedeemedBookGiftItemKt;

public final class CollectionBookCountLambda implements Function2 {
    public final int variant;
    public final int count;
    public final int changed;

    /**
     * Arguments arrive as count, changed mask, then variant, so new CollectionBookCountLambda(3,
     * 0, 1) shows CommentsCountText for 3 with updateChangedFlags(1).
     */
    public CollectionBookCountLambda(int i, int i2, int i3) {
        this.changed = i2;
        this.variant = i3;
        this.count = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RedeemedBookGiftItemKt.CollectionBookCount(this.count, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SolnoVioDataLayoutKt.CommentsCountText(this.count, (Composer) obj, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
