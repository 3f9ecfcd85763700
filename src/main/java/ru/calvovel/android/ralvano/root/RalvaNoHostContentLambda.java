/*
 * Lets the Compose runtime rerun RalvaNoHostScreen without its caller. The args, navigator, view
 * model, scope holder and snackbar provider captured at the first call are kept unchanged and
 * handed back with whatever Composer the runtime supplies.
 */
package ru.calvovel.android.ralvano.root;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.commons.di.SnackbarDependencyProvider;
import ru.calvovel.android.core.models.auth.RalvaNoArgs;

/**
 * Restart lambda that re-invokes RalvaNoHostScreen with the five captured dependencies.
 */
public final class RalvaNoHostContentLambda implements Function2 {
    public final RalvaNoArgs args;

    public final ComposeFeatureNavigator navigator;

    public final RalvaNoViewModel viewModel;

    public final RalvaNoScopeHolder scopeHolder;

    public final SnackbarDependencyProvider snackbarDependencyProvider;

    /**
     * Changed mask of the first call. invoke sets bit 0 before passing it through
     * updateChangedFlags, so a stored 0 becomes 1.
     */
    public final int changed;

    public final int defaults;

    public RalvaNoHostContentLambda(RalvaNoArgs ralvaNoArgs, ComposeFeatureNavigator composeFeatureNavigator, RalvaNoViewModel ralvaNoViewModel, RalvaNoScopeHolder ralvaNoScopeHolder, SnackbarDependencyProvider snackbarDependencyProvider, int i, int i2) {
        this.args = ralvaNoArgs;
        this.navigator = composeFeatureNavigator;
        this.viewModel = ralvaNoViewModel;
        this.scopeHolder = ralvaNoScopeHolder;
        this.snackbarDependencyProvider = snackbarDependencyProvider;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Only the Composer argument is used; the int is unboxed and dropped, and a non-Integer value
     * there throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The argument order must match RalvaNoHostScreen's parameter order; changed | 1
        // forces recomposition, and defaults keeps the same omitted-parameter mask as the first
        // call.
        RalvaNoHostScreenKt.RalvaNoHostScreen(this.args, this.navigator, this.viewModel, this.scopeHolder, this.snackbarDependencyProvider, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        // Unit is returned because the class satisfies the Kotlin Function2 contract, which needs
        // some result object.
        return Unit.INSTANCE;
    }
}
