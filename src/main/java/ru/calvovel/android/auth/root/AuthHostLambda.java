/*
 * Captures every argument of the auth host screen composable, including its default-parameter
 * mask, so Compose can restart that screen with a new Composer. Each invoke forwards the same
 * start arguments, navigator, scope holder and view model unchanged.
 */
package ru.calvovel.android.auth.root;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.auth.StartAuthArgs;

public final class AuthHostLambda implements Function2 {
    public final StartAuthArgs args;
    public final ComposeFeatureNavigator navigator;
    public final AuthScopeHolder scopeHolder;
    public final AuthViewModel viewModel;
    public final int changed;
    /**
     * This bit mask tells the host screen which trailing parameters were left at their defaults.
     * Unlike changed, it is passed through as is.
     */
    public final int defaults;

    public AuthHostLambda(StartAuthArgs startAuthArgs, ComposeFeatureNavigator composeFeatureNavigator, AuthScopeHolder authScopeHolder, AuthViewModel authViewModel, int changed, int defaults) {
        this.args = startAuthArgs;
        this.navigator = composeFeatureNavigator;
        this.scopeHolder = authScopeHolder;
        this.viewModel = authViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();
        // Only changed gets bit 0 forced on, and the second invoke argument is cast to Integer and
        // discarded.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AuthHostScreenKt.AuthHostScreen(this.args, this.navigator, this.scopeHolder, this.viewModel, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
