/*
 * Serves two unrelated composables through one holder. Kind 0 replays AddMailScreen with
 * navigation arguments, a Koin scope, a navigator and a view model; any other kind replays
 * SubscribeButton with a modifier, a click action, a button type and a button state. The four
 * Object slots have no fixed type: their meaning and casts depend entirely on kind, so a holder
 * built with mismatched arguments fails with ClassCastException only when invoked. Both branches
 * forward the stored defaults value unchanged.
 */
package ru.calvovel.android.attachmail.presentation.add;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.auth.AttachMailArgs;
import ru.calvovel.android.design.compose.components.SubscribeButtonKt;
import ru.calvovel.android.design.compose.components.SubscribeButtonState;
import ru.calvovel.android.design.compose.components.SubscribeButtonType;

public final class AddMailScreenLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
    public final int defaults;

    /**
     * Argument order here differs from field order: kind comes last, after changed and defaults.
     */
    public AddMailScreenLambda(Object first, Object second, Object third, Object fourth, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // Computed once before the switch because both branches pass the same forced flags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The casts follow the slot order, first to fourth, matching the first four
                // parameters of AddMailScreen.
                AttachMailArgs attachMailArgs = (AttachMailArgs) first;
                Scope scope = (Scope) second;
                ComposeFeatureNavigator composeFeatureNavigator = (ComposeFeatureNavigator) third;
                AddMailViewModel addMailViewModel = (AddMailViewModel) fourth;
                AddMailScreenKt.AddMailScreen(attachMailArgs, scope, composeFeatureNavigator, addMailViewModel, composer, iUpdateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            // Any kind value other than 0 selects the SubscribeButton call.
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                Modifier modifier = (Modifier) first;
                Function0 function0 = (Function0) second;
                SubscribeButtonType subscribeButtonType = (SubscribeButtonType) third;
                SubscribeButtonState subscribeButtonState = (SubscribeButtonState) fourth;
                SubscribeButtonKt.SubscribeButton(modifier, function0, subscribeButtonType, subscribeButtonState, composer2, iUpdateChangedFlags, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
