/*
 * Lets the BannerShimmersKt.BannerShimmers placeholder recompose independently: it keeps that
 * call's modifier and masks and repeats the call with whatever Composer it is given.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerShimmersWrapper implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;

    public BannerShimmersWrapper(Modifier modifier, int i, int i2) {
        $modifier = modifier;
        $$changed = i;
        $$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the captured $$changed, with its low bit set and passed through updateChangedFlags,
        // reaches BannerShimmers. The int handed to invoke is unused, and $$default is passed as
        // is.
        BannerShimmersKt.BannerShimmers($modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
