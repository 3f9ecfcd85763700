/*
 * Renders the authors-list screen as a navigation destination. Given the animated scope,
 * back-stack entry, composer and change flags, it rebuilds the typed AuthorsListScreen route from
 * the entry's arguments. It then passes that route, with the navigator fixed at construction, to
 * the AuthorsListScreen composable.
 */
package ru.calvovel.android.authorslist.ui;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.navigator.ComposeScreen;

public final class AuthorsListComposableDestination implements Function4 {
    public final ComposeFeatureNavigator navigator;

    public AuthorsListComposableDestination(ComposeFeatureNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        // Arguments arrive untyped through Function4 in the order scope, entry, composer, change
        // flags, and a value of another type makes its cast throw ClassCastException.
        AnimatedContentScope composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int it = ((Integer) changedArg).intValue();
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
        // Tracing is paired: a start event is recorded only while a trace runs and is closed by
        // the matching end event below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1395848144, it, -1, "ru.calvovel.android.authorslist.ui.AuthorsListBelveToGraph.declare.<anonymous> (AuthorsListBelveToGraph.kt:18)");
        }

        // toRoute deserialises the entry's saved arguments into an AuthorsListScreen instance, so
        // the screen gets typed values rather than raw bundle keys.
        ComposeScreen.AuthorsListScreen route = (ComposeScreen.AuthorsListScreen)
                NavBackStackEntryKt.toRoute(backStackEntry, Reflection.getOrCreateKotlinClass(
                        ComposeScreen.AuthorsListScreen.class
                )
        );
        // The default mask 4 marks the third argument, passed as null, as defaulted, and changed
        // flags 0 claim nothing about stability.
        AuthorsListScreenKt.AuthorsListScreen(route, navigator, null, composer, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
