/*
 * Wraps up to three different composable calls in one Function2 that re-runs a screen or field
 * with arguments fixed when the object was built. The constructor stores three untyped slots plus
 * the changed and defaults masks. invoke casts those slots back to the types its variant needs,
 * then delegates to that composable with the Composer it was given. Because the slots are Object,
 * each variant depends on the constructor having received values of the types its branch casts to.
 * A mismatch shows up only as a ClassCastException inside invoke.
 */
package ru.calvovel.android.auth.presentation.password.confirm;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.authorslist.ui.AuthorsListScreenKt;
import ru.calvovel.android.authorslist.ui.AuthorsListViewModel;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.filters.presentation.languages.FilterLanguagesLayoutKt;

public final class PasswordConfirmScreenComposable implements Function2 {
    // Selects which composable this shared restart lambda calls.
    public final int variant;
    /**
     * Holds a Koin Scope for variant 0, an AuthorsListScreen for variant 1, and a Modifier for any
     * other variant.
     */
    public final Object scope;
    /**
     * View model for variants 0 and 1; for any other variant it carries the search query String.
     */
    public final Object viewModel;
    /**
     * Navigator for variants 0 and 1; for any other variant it carries the Function1 that receives
     * query changes.
     */
    public final Object navigator;
    /**
     * Changed-flags mask from the original call; invoke ORs in bit 0 before passing it on, so 4
     * becomes 5.
     */
    public final int changed;
    /**
     * Defaults mask, forwarded unchanged to whichever composable the variant picks.
     */
    public final int defaults;

    /**
     * Argument order differs from field order: changed comes first and variant fifth, so swapping
     * the ints here silently selects another branch or corrupts the masks.
     */
    public PasswordConfirmScreenComposable(int changed, Object scope, int defaults, Object viewModel, int variant, Object navigator) {
        this.variant = variant;
        this.scope = scope;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant to 1, so instances built here always route to AuthorsListScreen; navigator and
     * viewModel are taken in the opposite order from the first constructor.
     */
    public PasswordConfirmScreenComposable(ComposeScreen.AuthorsListScreen authorsListScreen, ComposeFeatureNavigator composeFeatureNavigator, AuthorsListViewModel authorsListViewModel, int changed, int defaults) {
        this.variant = 1;
        this.scope = authorsListScreen;
        this.navigator = composeFeatureNavigator;
        this.viewModel = authorsListViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variants 0 and 1 pick the two screens; every other value, including negatives, falls to
        // the search-field branch.
        switch (this.variant) {
            case 0: {
                Scope scope = (Scope) this.scope;
                PasswordConfirmationViewModel passwordConfirmationViewModel = (PasswordConfirmationViewModel) this.viewModel;
                ComposeFeatureNavigator composeFeatureNavigator = (ComposeFeatureNavigator) this.navigator;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming changed argument is unboxed only, so it must be a non-null Integer,
                // and its value is ignored; the stored changed with bit 0 set, run through
                // updateChangedFlags, is used instead.
                PasswordConfirmationScreenKt.PasswordConfirmationScreen(scope, passwordConfirmationViewModel, composeFeatureNavigator, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                ComposeScreen.AuthorsListScreen authorsListScreen = (ComposeScreen.AuthorsListScreen) this.scope;
                ComposeFeatureNavigator composeFeatureNavigator = (ComposeFeatureNavigator) this.navigator;
                AuthorsListViewModel authorsListViewModel = (AuthorsListViewModel) this.viewModel;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AuthorsListScreenKt.AuthorsListScreen(authorsListScreen, composeFeatureNavigator, authorsListViewModel, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                // Here the three slots are read as Modifier, String and Function1, so this branch
                // needs the first constructor called with matching argument types.
                Modifier modifier = (Modifier) this.scope;
                String query = (String) this.viewModel;
                Function1 onQueryChange = (Function1) this.navigator;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FilterLanguagesLayoutKt.SearchField(modifier, query, onQueryChange, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
