/*
 * Replays either the add-phone-number screen or a congratulation block when the Compose runtime
 * recomposes the scope that created it. The same four object fields serve both cases, so their
 * meaning depends on lambdaId. For 0 they hold the Koin scope, args, source and view model; for
 * any other id they hold the text, colour, icon resource and content slot.
 */
package ru.calvovel.android.ralvano.presentation.add;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.koin.core.scope.Scope;

import ru.calvovel.android.core.models.auth.RalvaNoArgs;
import ru.calvovel.android.core.models.auth.RalvaNoSource;
import ru.calvovel.android.design.compose.components.CongratulationBlockViewKt;

// Shared restart lambda; lambdaId selects which composable is re-invoked with the captured arguments.
public final class AddPhoneContentLambda implements Function2 {
    public final int lambdaId;

    public final Object scopeOrText;

    public final Object argsOrColor;

    public final Object sourceOrIconRes;

    public final Object viewModelOrContent;

    public final int changed;

    public final int defaults;

    /**
     * The caller must pair lambdaId with objects of matching types, because a mismatch shows up
     * only in invoke as a ClassCastException. Both masks are stored exactly as given.
     */
    public AddPhoneContentLambda(Object scopeOrText, Object argsOrColor, Object sourceOrIconRes, Object viewModelOrContent, int changed, int defaults, int lambdaId) {
        this.lambdaId = lambdaId;
        this.scopeOrText = scopeOrText;
        this.argsOrColor = argsOrColor;
        this.sourceOrIconRes = sourceOrIconRes;
        this.viewModelOrContent = viewModelOrContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                ((Integer) obj2).intValue();
                // The replayed call receives the changed mask with bit 0 set, for example 4
                // becomes 5, and gets the defaults mask unchanged.
                AddPhoneNumberScreenKt.AddPhoneNumberScreen((Scope) this.scopeOrText, (RalvaNoArgs) this.argsOrColor, (RalvaNoSource) this.sourceOrIconRes, (AddPhoneNumberViewModel) this.viewModelOrContent, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // Every id other than 0 reaches this branch, so an id of 5 also draws the
                // congratulation block. Casting the icon resource to Integer accepts null.
                CongratulationBlockViewKt.CongratulationBlockView_bWB7cM8((String) this.scopeOrText, (Color) this.argsOrColor, (Integer) this.sourceOrIconRes, (Function3) this.viewModelOrContent, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
