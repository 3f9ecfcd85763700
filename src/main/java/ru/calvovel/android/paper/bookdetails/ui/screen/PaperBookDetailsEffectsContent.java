/*
 * Restart callback for ObserveActions. It reattaches the screen's effect flow and navigator when
 * Compose re-runs that scope, so the screen keeps reacting to one-shot effects without rebuilding
 * the full screen.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharedFlow;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;

public final class PaperBookDetailsEffectsContent implements Function2 {
    /**
     * Held as a raw SharedFlow. The element type is left to ObserveActions, which receives the
     * same instance each time.
     */
    public final SharedFlow effects;
    public final ComposeFeatureNavigator navigator;
    public final int changedFlags;

    public PaperBookDetailsEffectsContent(SharedFlow effects, ComposeFeatureNavigator navigator, int changedFlags) {
        this.effects = effects;
        this.navigator = navigator;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SharedFlow sharedFlow = this.effects;
        ComposeFeatureNavigator composeFeatureNavigator = this.navigator;
        // The flow and navigator are the instances captured at construction, so each restart
        // observes the same effect stream.
        PaperBookDetailsScreenKt.ObserveActions(sharedFlow, composeFeatureNavigator, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
