/*
 * Calls WebViewComposeScreen again for the stored URL with the Composer passed to invoke.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebViewComposeScreenContent implements Function2 {
    public final String $url;
    public final int $$changed;

    public WebViewComposeScreenContent(String url, int changed) {
        this.$url = url;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The URL is forwarded as given, with no check here, and the stored flags go through
        // updateChangedFlags with the lowest bit set.
        WebViewComposeScreenKt.WebViewComposeScreen(this.$url, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
