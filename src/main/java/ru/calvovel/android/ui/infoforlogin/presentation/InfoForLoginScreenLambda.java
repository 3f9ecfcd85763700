/*
 * Supplies the composable content for the info-for-login navigation destination by rendering
 * InfoForLoginScreen with the navigator captured at construction; the animation scope and back
 * stack entry are not used.
 */
package ru.calvovel.android.ui.infoforlogin.presentation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;

public final class InfoForLoginScreenLambda implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final ComposeFeatureNavigator navigator;

    public InfoForLoginScreenLambda(ComposeFeatureNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke(AnimatedContentScope scope, NavBackStackEntry backStackEntry, Composer composer, Integer changed) {
        // Trace start and end sit behind the same check, so the two events stay paired whenever
        // tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1277656100, changed, -1, "ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginBelveToGraph.declare.<anonymous> (InfoForLoginBelveToGraph.kt:17)");
        }
        // Only the navigator is given; the mask 14 (binary 1110) marks the next three parameters
        // as defaulted, so the nulls are replaced by their default values.
        InfoForLoginScreenKt.InfoForLoginScreen(this.navigator, null, null, null, composer, 0, 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
