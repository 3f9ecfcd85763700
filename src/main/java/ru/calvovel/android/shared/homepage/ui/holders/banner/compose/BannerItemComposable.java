/*
 * Restart callback for one banner item: it captures the modifier, click callbacks, server banner
 * and the two bit masks of a BannerItemKt.BannerItem call, and reissues that call with the
 * supplied Composer when the item's scope recomposes.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.banner.BannerFromServerDomain;

public final class BannerItemComposable implements Function2 {
    public final BannerFromServerDomain $banner;
    public final Callbacks $callbacks;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;

    public BannerItemComposable(Modifier modifier, Callbacks callbacks, BannerFromServerDomain bannerFromServerDomain, int i, int i2) {
        $modifier = modifier;
        $callbacks = callbacks;
        $banner = bannerFromServerDomain;
        $$changed = i;
        $$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored in favour of the captured $$changed, whose lowest bit is set
        // before updateChangedFlags. $$default goes through untouched, so a defaulted modifier is
        // still resolved inside BannerItem.
        BannerItemKt.BannerItem($modifier, $callbacks, $banner, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
