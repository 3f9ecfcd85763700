/*
 * Reruns PromoBlockShimmerPlaceholder with the captured title, setting bit 0 of the stored flags
 * so the placeholder is recomposed instead of skipped.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PromoBlockShimmerLambda implements Function2 {
    public final String $title;
    public final int $$changed;

    public PromoBlockShimmerLambda(String str, int i) {
        this.$title = str;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        PromoBlockShimmerPlaceholderKt.PromoBlockShimmerPlaceholder(this.$title, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
