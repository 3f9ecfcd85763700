/*
 * Restart callback that Compose invokes to recompose one of two screens with the arguments
 * captured from the original call. lambdaIndex picks the screen: 0 gives the checkout completion
 * screen and any other value gives the language filter screen. args and viewModel are stored
 * untyped and cast only inside the chosen branch, so the index must be paired with arguments of
 * the matching types or the call fails with ClassCastException. The Integer passed by Compose is
 * unboxed but ignored; the stored flags are used instead.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.parts.completion.presentation.model.CheckoutCompletionArgs;
import ru.calvovel.android.checkout.parts.completion.presentation.viewmodel.CheckoutCompletionViewModel;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.filters.FilterLanguagesArgs;
import ru.calvovel.android.filters.presentation.languages.FilterLanguagesScreenKt;
import ru.calvovel.android.filters.presentation.languages.FilterLanguagesViewModel;

public final class CheckoutCompletionLambda implements Function2 {
    // Selects which screen this lambda recomposes
    public final int lambdaIndex;
    /**
     * Cast to CheckoutCompletionArgs for index 0 and to FilterLanguagesArgs otherwise; viewModel
     * is cast the same way.
     */
    public final Object args;
    public final ComposeFeatureNavigator navigator;
    public final ViewModel viewModel;
    /**
     * Change flags captured from the first call; defaults is the default-argument mask and is
     * passed on unchanged.
     */
    public final int changed;
    public final int defaults;

    public CheckoutCompletionLambda(Object args, ComposeFeatureNavigator navigator, ViewModel viewModel, int changed, int defaults, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.args = args;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        // Only 0 is checked explicitly, so any other value, including a negative or unused one,
        // falls through to the language filter screen.
        switch (this.lambdaIndex) {
            case 0:
                CheckoutCompletionArgs completionArgs = (CheckoutCompletionArgs) this.args;
                CheckoutCompletionViewModel completionViewModel = (CheckoutCompletionViewModel) this.viewModel;
                Composer completionComposer = (Composer) composer;
                ((Integer) obj).intValue();
                // Sets the lowest bit of the stored flags before updateChangedFlags, so stored
                // flags of 6 are passed on as 7, and flags that already have that bit set stay the
                // same.
                CheckoutCompletionScreenKt.CheckoutCompletionScreen(
                        completionArgs, this.navigator, completionViewModel, completionComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                FilterLanguagesArgs languagesArgs = (FilterLanguagesArgs) this.args;
                FilterLanguagesViewModel languagesViewModel = (FilterLanguagesViewModel) this.viewModel;
                Composer languagesComposer = (Composer) composer;
                ((Integer) obj).intValue();
                FilterLanguagesScreenKt.FilterLanguagesScreen(
                        languagesArgs, this.navigator, languagesViewModel, languagesComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
