/*
 * Restart callback that Compose invokes to recompose the landing apps banner with the banner,
 * click handler and modifier captured from the original call. The Integer argument is unboxed but
 * ignored; the stored flags are reused instead.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.parts.completion.domain.model.CheckoutCompletionLandingBanner;

public final class LandingAppsBannerLambda implements Function2 {
    public final CheckoutCompletionLandingBanner banner;
    public final Function1 onClick;
    public final Modifier modifier;
    /**
     * Both masks come from the original call; changed has its lowest bit set before being passed
     * on, so 4 becomes 5, while defaults is passed on unchanged.
     */
    public final int changed;
    public final int defaults;

    public LandingAppsBannerLambda(CheckoutCompletionLandingBanner banner, Function1 onClick, Modifier modifier, int changed, int defaults) {
        this.banner = banner;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The unboxing on the line above throws NullPointerException when the second argument is
        // null.
        LandingAppsBannerViewKt.LandingAppsBannerView(
                this.banner, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
