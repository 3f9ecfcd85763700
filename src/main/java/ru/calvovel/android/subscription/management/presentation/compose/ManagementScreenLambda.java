/*
 * Runs one of two composable calls, chosen by variant, with five captured arguments and a shared
 * changed mask. Variant 0 shows the management screen's popups from a Data UI state, the callbacks
 * and three MutableState holders. Any other variant shows the books list screen from its screen
 * key, a Koin scope, a navigator, an effect handler and a snackbar provider. Each branch sets bit
 * 0 of the captured mask to force the call.
 */
package ru.calvovel.android.subscription.management.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.commons.di.SnackbarDependencyProvider;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState;
import ru.calvovel.android.ui.fragments.booklists.base.BookListUiEffectHandler;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListScreenKt;

public final class ManagementScreenLambda implements Function2 {
    // Selects which of the merged composable lambdas this instance runs.
    public final int variant;
    /**
     * The five Object fields are cast by position inside invoke. Their meaning depends entirely on
     * variant, so a value stored for the wrong variant throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changed;

    /**
     * The five arguments come first, then changed, then variant; keep this order when
     * constructing.
     */
    public ManagementScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                LitresSubscriptionManagementUiState.Data uiState = (LitresSubscriptionManagementUiState.Data) this.first;
                LitresSubscriptionManagementCallbacks callbacks = (LitresSubscriptionManagementCallbacks) this.second;
                MutableState isOptionsVisible = (MutableState) this.third;
                MutableState isPaymentMissingVisible = (MutableState) this.fourth;
                MutableState onSnackbar = (MutableState) this.fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The three MutableState fields are passed in field order, third to fifth, and
                // must match the order Popups expects.
                LitresSubscriptionManagementScreenKt.Popups(uiState, callbacks, isOptionsVisible,
                        isPaymentMissingVisible, onSnackbar, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Every variant other than 0 builds the books list.
            default: {
                ComposeScreen.BooksList screen = (ComposeScreen.BooksList) this.first;
                Scope scope = (Scope) this.second;
                ComposeFeatureNavigator navigator = (ComposeFeatureNavigator) this.third;
                BookListUiEffectHandler effectHandler = (BookListUiEffectHandler) this.fourth;
                SnackbarDependencyProvider snackbarProvider = (SnackbarDependencyProvider) this.fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The Koin scope and the providers are passed through as they are. The captured
                // mask with bit 0 set forces the screen to be composed again.
                BooksListScreenKt.BooksListScreen(screen, scope, navigator, effectHandler, snackbarProvider, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
