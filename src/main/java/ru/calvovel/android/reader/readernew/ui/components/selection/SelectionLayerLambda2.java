/*
 * Captures every argument of one SelectionLayerKt.SelectionPopup call and repeats the call when
 * invoked with a Composer as the first argument. The saved arguments are the modifier, the
 * visibility flag, the selection color, two boolean options, six callbacks and two changed masks.
 * Apart from the Composer, nothing is taken from invoke's arguments; every other value is fixed in
 * the constructor.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.views.SelectionMenuChangeColorView;

public final class SelectionLayerLambda2 implements Function2 {
    public final Modifier modifier;
    public final boolean visible;
    public final SelectionMenuChangeColorView.SelectionColor selectionColor;
    public final boolean firstOption;
    public final boolean secondOption;
    /**
     * Four of the callbacks are Function0 and two are Function1, so the compiler will not catch
     * two same-typed ones being swapped between constructor and call.
     */
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function1 onFirstResult;
    public final Function0 onThirdAction;
    public final Function0 onFourthAction;
    public final Function1 onSecondResult;
    /**
     * The flags are spread over two ints, and SelectionPopup takes both masks as its last two
     * arguments.
     */
    public final int changed;
    public final int changed1;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        float f = SelectionLayerKt.popupCornerRadius;
        // Only the first mask gets bit 0 set before updateChangedFlags; changed1 passes through
        // updateChangedFlags unchanged. The order of the eleven leading arguments must match
        // SelectionPopup's parameters one for one.
        SelectionLayerKt.SelectionPopup(this.modifier, this.visible, this.selectionColor, this.firstOption, this.secondOption, this.onFirstAction, this.onSecondAction, this.onFirstResult, this.onThirdAction, this.onFourthAction, this.onSecondResult, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }

    public SelectionLayerLambda2(Modifier modifier, boolean visible, SelectionMenuChangeColorView.SelectionColor selectionColor, boolean firstOption, boolean secondOption, Function0 onFirstAction, Function0 onSecondAction, Function1 onFirstResult, Function0 onThirdAction, Function0 onFourthAction, Function1 onSecondResult, int changed, int changed1) {
        this.modifier = modifier;
        this.visible = visible;
        this.selectionColor = selectionColor;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onFirstResult = onFirstResult;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.onSecondResult = onSecondResult;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
