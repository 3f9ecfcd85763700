/*
 * Stores the five inputs of an AttachMailHostScreen call, plus its change flags and default mask.
 * It replays that call with the current Composer whenever Compose invokes the instance. Arguments
 * keep their constructor order in the call. Only changed is altered on the way through.
 */
package ru.calvovel.android.attachmail.root;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.commons.di.SnackbarDependencyProvider;
import ru.calvovel.android.core.models.auth.AttachMailArgs;

public final class AttachMailHostLambda implements Function2 {
    public final AttachMailArgs args;
    public final ComposeFeatureNavigator navigator;
    public final AttachMailViewModel viewModel;
    public final AttachMailScopeHolder scopeHolder;
    public final SnackbarDependencyProvider snackbarProvider;
    public final int changed;
    /**
     * Default-argument mask, passed through unchanged as the final argument.
     */
    public final int defaults;

    public AttachMailHostLambda(AttachMailArgs attachMailArgs, ComposeFeatureNavigator composeFeatureNavigator, AttachMailViewModel attachMailViewModel, AttachMailScopeHolder attachMailScopeHolder, SnackbarDependencyProvider snackbarDependencyProvider, int changed, int defaults) {
        this.args = attachMailArgs;
        this.navigator = composeFeatureNavigator;
        this.viewModel = attachMailViewModel;
        this.scopeHolder = attachMailScopeHolder;
        this.snackbarProvider = snackbarDependencyProvider;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be an Integer; its value is discarded, and the forwarded flags
        // derive solely from the stored changed field.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: changed = 2 becomes 2 | 1 = 3, then updateChangedFlags produces the value
        // handed to the screen.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AttachMailHostScreenKt.AttachMailHostScreen(this.args, this.navigator, this.viewModel, this.scopeHolder, this.snackbarProvider, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
