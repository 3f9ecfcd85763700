/*
 * Calls one of two composables chosen by lambdaId: 0 calls OnboardingToolbar with a Modifier and a
 * no-argument callback, and any other value calls SearchDashboard with a view model and a
 * one-argument callback. Both paths pass the Composer given to invoke, the captured changed mask
 * with its lowest bit set via updateChangedFlags, and the captured default flags.
 */
package ru.calvovel.android.firstsessiononboarding.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.search.ui.compose.SearchDashboardKt;
import ru.calvovel.search.ui.compose.SearchDashboardViewModel;

// One class shared by several composable lambdas; $lambdaId selects which one runs.
public final class ToolbarSearchLambda implements Function2 {
    public final int $changed;
    /**
     * Typed as the common Function supertype so it can hold either a Function0 for the toolbar or
     * a Function1 for the dashboard; invoke casts it to the type the chosen branch needs.
     */
    public final Function $navigateToSearch;
    public final int $lambdaId;
    public final int $defaultFlags;
    public final Object $widgetCapture;

    public ToolbarSearchLambda(Object widgetCapture, Function navigateToSearch, int changed, int defaultFlags, int lambdaId) {
        this.$lambdaId = lambdaId;
        this.$widgetCapture = widgetCapture;
        this.$navigateToSearch = navigateToSearch;
        this.$changed = changed;
        this.$defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.$lambdaId) {
            case 0:
                Composer toolbarComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                Modifier modifier = (Modifier) this.$widgetCapture;
                Function0 function0 = (Function0) this.$navigateToSearch;
                WidgetsKt.OnboardingToolbar(modifier, function0, toolbarComposer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$defaultFlags);
                return Unit.INSTANCE;
            // $widgetCapture must be a SearchDashboardViewModel here, not a Modifier as in case 0.
            default:
                Composer dashboardComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                SearchDashboardKt.SearchDashboard((SearchDashboardViewModel) this.$widgetCapture, (Function1) this.$navigateToSearch, dashboardComposer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
