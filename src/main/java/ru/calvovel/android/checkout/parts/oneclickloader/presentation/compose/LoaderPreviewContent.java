/*
 * Restart callback that re-runs one of three parameterless composables, chosen by a stored
 * selector: the one-click progress loader, a follow-person preview, or a compact book shimmer.
 * Each branch casts the first argument to Composer, discards the Integer, and forwards the stored
 * mask with bit 0 set.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.follows.ui.components.FollowPersonItemKt;
import ru.calvovel.android.shared.homepage.ui.block.list.compose.HorizontalBookListShimmerKt;

public final class LoaderPreviewContent implements Function2 {
    // Selects which composable is re-invoked
    public final int $default;
    public final int $$changed;

    /**
     * Argument order is swapped relative to the fields: i is the changed mask and i2 the selector.
     * So new LoaderPreviewContent(5, 1) re-runs the follow-person preview with mask 5.
     */
    public LoaderPreviewContent(int i, int i2) {
        this.$default = i2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$default;
        int i2 = this.$$changed;
        // Every selector value other than 0 and 1, including negatives, falls through to the
        // shimmer branch.
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                OneClickProgressLoaderKt.OneClickProgressLoader(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                FollowPersonItemKt.FollowPersonItemPreview(composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                HorizontalBookListShimmerKt.compactBookItemShimmer(composer3, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
