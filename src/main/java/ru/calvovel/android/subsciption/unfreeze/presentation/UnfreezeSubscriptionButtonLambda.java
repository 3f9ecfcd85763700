/*
 * Restart lambda for the unfreeze button: Compose calls invoke with a Composer when the button's
 * scope must recompose. invoke then replays UnfreezeButton with the modifier, click action,
 * enabled flag and original changed mask captured at construction.
 */
package ru.calvovel.android.subsciption.unfreeze.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UnfreezeSubscriptionButtonLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onAction;
    public final boolean enabled;
    public final int changed;

    public UnfreezeSubscriptionButtonLambda(Modifier modifier, Function0 function0, boolean z, int i) {
        this.modifier = modifier;
        this.onAction = function0;
        this.enabled = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored mask gains its lowest bit (for example 4 becomes 5) and passes through
        // updateChangedFlags; the Integer argument plays no part in the restart.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UnfreezeSubscriptionScreenKt.UnfreezeButton(this.modifier, this.onAction, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
