/*
 * Replays one of two composable calls from four stored objects, chosen by kind. Kind 0 runs
 * ShowScreen for an AttachUserMailScreen with a scope, navigator and args. Any other kind runs
 * ChangeSubscriptionPlanContentTop inside a ColumnScope, with a MutableState, plan data and a
 * callback. Neither target takes a default mask, so none is stored.
 */
package ru.calvovel.android.attachmail.root;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.auth.AttachMailArgs;
import ru.calvovel.android.subscription.changeplan.ChangeSubscriptionPlanUiState;
import ru.calvovel.android.subscription.changeplan.presentation.ChangeSubscriptionPlanLayoutKt;

public final class AttachMailRootLambda implements Function2 {
    // Selects which composable this instance restarts
    public final int kind;
    public final Object host;
    public final Object holder;
    public final Object payload;
    public final int changed;
    public final Object extra;

    /**
     * Extra comes before changed, and kind is last. In kind 0, extra is the AttachMailArgs;
     * otherwise it is the Function0 callback.
     */
    public AttachMailRootLambda(Object host, Object holder, Object payload, Object extra, int changed, int kind) {
        this.kind = kind;
        this.host = host;
        this.holder = holder;
        this.payload = payload;
        this.extra = extra;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The stored objects are cast only inside each branch, so a kind that does not match them
        // fails with ClassCastException when invoke runs.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Example: changed = 8 becomes 8 | 1 = 9 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AttachMailHostScreenKt.ShowScreen((AttachUserMailScreen) this.host, (Scope) this.holder, (ComposeFeatureNavigator) this.payload, (AttachMailArgs) this.extra, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Every nonzero kind, negatives included, runs the subscription-plan branch.
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ChangeSubscriptionPlanLayoutKt.ChangeSubscriptionPlanContentTop((ColumnScope) this.host, (MutableState) this.holder, (ChangeSubscriptionPlanUiState.Data) this.payload, (Function0) this.extra, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
