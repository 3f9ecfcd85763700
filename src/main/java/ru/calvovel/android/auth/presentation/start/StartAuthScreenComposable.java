/*
 * Re-runs StartAuthScreen with the Koin scope, CoreDependencyProvider, view model and both masks
 * captured at construction. invoke receives a Composer and a boxed changed value, which it only
 * unboxes, and then returns Unit.
 */
package ru.calvovel.android.auth.presentation.start;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.core.di.CoreDependencyProvider;

public final class StartAuthScreenComposable implements Function2 {
    public final StartAuthViewModel viewModel;
    public final Scope scope;
    public final CoreDependencyProvider coreDependencyProvider;
    public final int changed;
    public final int defaults;

    /**
     * Constructor order is scope, provider, view model, changed, defaults; invoke forwards these
     * to the screen in the same order, with the Composer inserted before the masks.
     */
    public StartAuthScreenComposable(Scope scope, CoreDependencyProvider coreDependencyProvider, StartAuthViewModel startAuthViewModel, int changed, int defaults) {
        this.scope = scope;
        this.coreDependencyProvider = coreDependencyProvider;
        this.viewModel = startAuthViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        CoreDependencyProvider coreDependencyProvider = this.coreDependencyProvider;
        StartAuthViewModel startAuthViewModel = this.viewModel;
        Scope scope = this.scope;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changed with bit 0 set, so 10 becomes 11, goes through updateChangedFlags;
        // defaults is passed unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StartAuthScreenKt.StartAuthScreen(scope, coreDependencyProvider, startAuthViewModel, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
