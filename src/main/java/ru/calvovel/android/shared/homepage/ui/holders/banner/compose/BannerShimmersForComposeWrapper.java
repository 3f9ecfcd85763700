/*
 * Replays BannerShimmersForComposeKt.BannerShimmersForCompose with a stored modifier and bit masks
 * each time Compose re-invokes it with a Composer, so the shimmer placeholder can recompose on its
 * own.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerShimmersForComposeWrapper implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;

    public BannerShimmersForComposeWrapper(Modifier modifier, int i, int i2) {
        $modifier = modifier;
        $$changed = i;
        $$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is discarded. Bit 0 is ORed into the captured $$changed and
        // normalised by updateChangedFlags, and $$default keeps a defaulted modifier defaulted.
        BannerShimmersForComposeKt.BannerShimmersForCompose($modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
