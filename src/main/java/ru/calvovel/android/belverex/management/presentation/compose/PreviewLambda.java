/*
 * Restart lambda for composables that take no arguments. On invoke it casts the first argument to
 * Composer and calls the composable picked by kind. It passes the captured changed flags with bit
 * 0 set, through updateChangedFlags.
 */
package ru.calvovel.android.belverex.management.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.LitresTopAppBarKt;
import ru.calvovel.android.reader.upsale.compose.UpsellShimmerPlaceHolderKt;

/**
 * Restart lambda for previews and placeholders that take no arguments: 0 is the belverex preview,
 * 1 is the top bar preview, and anything else is the book shimmer.
 */
public final class PreviewLambda implements Function2 {
    public final int kind;
    public final int changed;

    /**
     * Changed comes first and kind second. For example, new PreviewLambda(0, 1) gives kind 1, the
     * top app bar preview, with changed 0.
     */
    public PreviewLambda(int i, int i2) {
        this.kind = i2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                BelverexManagementLayoutKt.BelverexManagementLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LitresTopAppBarKt.PreviewTopAppBar(composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, negative values included, ends here and draws the book
            // item shimmer.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                UpsellShimmerPlaceHolderKt.BookItemShimmer(composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
