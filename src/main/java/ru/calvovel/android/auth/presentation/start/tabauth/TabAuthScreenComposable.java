/*
 * Re-runs TabAuthScreen with the Koin scope, CoreDependencyProvider, view model and both masks
 * captured at construction. Each invoke uses the Composer it is given, rebuilds the changed mask,
 * forwards defaults unchanged and returns Unit.
 */
package ru.calvovel.android.auth.presentation.start.tabauth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.core.di.CoreDependencyProvider;

public final class TabAuthScreenComposable implements Function2 {
    public final TabAuthViewModel viewModel;
    public final Scope scope;
    public final CoreDependencyProvider coreDependencyProvider;
    public final int changed;
    public final int defaults;

    /**
     * Constructor order is scope, provider, view model, changed, defaults; changed and defaults
     * are both int, so swapping them still compiles.
     */
    public TabAuthScreenComposable(Scope scope, CoreDependencyProvider coreDependencyProvider, TabAuthViewModel tabAuthViewModel, int changed, int defaults) {
        this.scope = scope;
        this.coreDependencyProvider = coreDependencyProvider;
        this.viewModel = tabAuthViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        CoreDependencyProvider coreDependencyProvider = this.coreDependencyProvider;
        TabAuthViewModel tabAuthViewModel = this.viewModel;
        Scope scope = this.scope;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored mask with bit 0 set, so 12 becomes 13, is passed through updateChangedFlags;
        // the incoming changed Integer is only unboxed, so null throws.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TabAuthScreenKt.TabAuthScreen(scope, coreDependencyProvider, tabAuthViewModel, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
