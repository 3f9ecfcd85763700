/*
 * Renders either ReferenceControls or CommonErrorState, chosen by which constructor built the
 * object. The first constructor sets variant 0 and stores a State and three Function0 callbacks.
 * The second sets variant 1 and stores a CommonErrorStateType and two Strings in the same shared
 * fields. invoke casts those fields back to the types of its variant, so the pairing between
 * constructor and branch keeps the casts valid. Both branches pass the changed mask with bit 0 set
 * through updateChangedFlags and pass the defaults mask unchanged.
 */
package app.reader.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.CommonErrorStateKt;
import ru.calvovel.android.design.compose.components.CommonErrorStateType;
import ru.calvovel.android.reader.readernew.ui.components.reference.ReferenceControlsKt;

public final class ReferenceOrErrorStateContent implements Function2 {

    /* 0 renders the reference controls, any other value the common error state. */
    public final int variant;

    /**
     * Holds a State for variant 0 or a CommonErrorStateType for variant 1.
     */
    public final Object stateOrType;

    public final Function0<Unit> callback;

    /**
     * Holds a Function0 for variant 0 or a String for variant 1; thirdCallbackOrText follows the
     * same split.
     */
    public final Object secondCallbackOrText;

    public final Object thirdCallbackOrText;

    public final Modifier modifier;

    public final int changed;

    public final int defaults;

    /**
     * Fixes variant to 0, which selects the ReferenceControls branch.
     */
    public ReferenceOrErrorStateContent(State state, Function0<Unit> callback, Function0<Unit> secondCallback, Function0<Unit> thirdCallback, Modifier modifier, int changed, int defaults) {
        this.variant = 0;
        this.stateOrType = state;
        this.callback = callback;
        this.secondCallbackOrText = secondCallback;
        this.thirdCallbackOrText = thirdCallback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                ((Integer) p2).intValue();
                float buttonSize = ReferenceControlsKt.buttonSize;
                // The modifier comes after the callbacks here, matching the first constructor's
                // parameter order.
                ReferenceControlsKt.ReferenceControls((State) this.stateOrType, this.callback, (Function0) this.secondCallbackOrText, (Function0) this.thirdCallbackOrText, this.modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                // CommonErrorState takes the modifier first, matching the second constructor's
                // parameter order.
                CommonErrorStateKt.CommonErrorState(this.modifier, (CommonErrorStateType) this.stateOrType, this.callback, (String) this.secondCallbackOrText, (String) this.thirdCallbackOrText, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant to 1; any nonzero variant reaches the default branch, so this object renders
     * CommonErrorState.
     */
    public ReferenceOrErrorStateContent(Modifier modifier, CommonErrorStateType type, Function0<Unit> callback, String text, String secondText, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.stateOrType = type;
        this.callback = callback;
        this.secondCallbackOrText = text;
        this.thirdCallbackOrText = secondText;
        this.changed = changed;
        this.defaults = defaults;
    }
}
