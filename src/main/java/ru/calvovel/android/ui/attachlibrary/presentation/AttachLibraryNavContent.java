/*
 * Supplies the content lambda for a navigation destination. Each invocation draws the
 * attach-library screen with only the navigator bound and leaves the other screen arguments to
 * their defaults. The animation scope and back stack entry are checked for null but not otherwise
 * used.
 */
package ru.calvovel.android.ui.attachlibrary.presentation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;

public final class AttachLibraryNavContent implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final ComposeFeatureNavigator navigator;

    public AttachLibraryNavContent(ComposeFeatureNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public Unit invoke(AnimatedContentScope animatedContentScope, NavBackStackEntry navBackStackEntry, Composer composer, Integer integer) {
        // A null receiver or entry throws here, before anything is drawn.
        Intrinsics.checkNotNullParameter(animatedContentScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");

        // Trace events bracket the screen call only while tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(123623908, integer, -1, "ru.calvovel.android.ui.attachlibrary.presentation.AttachLibraryBelveToGraph.declare.<anonymous> (AttachLibraryBelveToGraph.kt:17)");
        }
        // Changed flags are 0, and the default mask 6 (binary 110) marks the second and third
        // arguments, the two nulls, as defaulted.
        AttachLibraryScreenKt.AttachLibraryScreen(navigator, null, null, composer, 0, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
