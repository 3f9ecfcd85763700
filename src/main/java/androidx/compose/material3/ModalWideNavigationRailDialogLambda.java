/*
 * Captures one ModalWideNavigationRailDialog call, with its callbacks, properties, predictive-back
 * state, content and flags, so that invoking this object with a Composer re-runs that call.
 * Nothing is computed from the stored values except the flags, which are updated before the call.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModalWideNavigationRailDialogLambda implements Function2 {
    public final int g;
    public final Function2 f;
    public final Function0 d;
    public final Function0 a;
    public final Function1 c;
    public final ModalWideNavigationRailProperties b;
    public final RailPredictiveBackState e;

    /**
     * Parameters are stored in the same order that invoke passes them, from a through f, with the
     * flags in g.
     */
    public ModalWideNavigationRailDialogLambda(Function0 onDismissCallback, ModalWideNavigationRailProperties properties, Function1 onExpandCallback, Function0 onCollapseCallback, RailPredictiveBackState predictiveBackState, Function2 content, int flags) {
        this.a = onDismissCallback;
        this.b = properties;
        this.c = onExpandCallback;
        this.d = onCollapseCallback;
        this.e = predictiveBackState;
        this.f = content;
        this.g = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object firstObject, Object secondObject) {
        Composer composer = (Composer) firstObject;
        ((Integer) secondObject).intValue();
        Function0 onDismissCallback = this.a;
        ModalWideNavigationRailProperties properties = this.b;
        Function1 onExpandCallback = this.c;
        Function0 onCollapseCallback = this.d;
        RailPredictiveBackState predictiveBackState = this.e;
        Function2 content = this.f;
        // Setting the lowest bit first means stored flags of 0 reach updateChangedFlags as 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.g | 1);
        WideNavigationRail_androidKt.ModalWideNavigationRailDialog(onDismissCallback, properties, onExpandCallback, onCollapseCallback, predictiveBackState, content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
