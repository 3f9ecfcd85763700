/*
 * Restart lambda for the action observer of the unfreeze screen. It holds the navigator, action
 * flow, coroutine scope and snackbar host state from the first ObserveActions call. When Compose
 * reruns the scope, it passes those same instances back with the new Composer. Because the fields
 * are final, every rerun receives the objects the first call had, not fresh ones.
 */
package ru.calvovel.android.subsciption.unfreeze.presentation;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;

public final class UnfreezeSubscriptionScreenLambda implements Function2 {
    public final ComposeFeatureNavigator navigator;
    public final Flow flow;
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHostState;
    public final int changed;

    public UnfreezeSubscriptionScreenLambda(ComposeFeatureNavigator navigator, Flow flow, CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, int i) {
        this.navigator = navigator;
        this.flow = flow;
        this.scope = coroutineScope;
        this.snackbarHostState = snackbarHostState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit of the stored mask (for example 0 becomes 1) before
        // updateChangedFlags adjusts it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UnfreezeSubscriptionScreenKt.ObserveActions(this.navigator, this.flow, this.scope, this.snackbarHostState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
