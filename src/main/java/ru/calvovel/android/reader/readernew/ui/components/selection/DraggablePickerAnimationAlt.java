/*
 * Makes the same animatePickerToFinalBase call as DraggablePickerAnimation and then calls
 * onAnimate. The difference lies in the objects wrapped around the states: the X target goes
 * through a StateSelectorGetter, and the Y target and done state go through n_2 and h_2, each
 * built with its own fixed integer argument.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.text.input.internal.n_2;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.activity.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import ru.calvovel.android.miniartblock.ui.StateSelectorGetter;

public final class DraggablePickerAnimationAlt implements Function0 {
    /**
     * Shared with animatePickerToFinalBase as the scope for the animation; this class holds the
     * reference and does nothing else with it.
     */
    public final CoroutineScope scope;
    public final Animatable animatableX;
    public final Animatable animatableY;
    public final Function0 onAnimate;
    public final State targetXState;
    public final State targetYState;
    public final MutableFloatState startXState;
    public final MutableFloatState startYState;
    public final MutableState animationDoneState;

    @Override
    public final Object invoke() {
        // The start coordinates are evaluated now from the float states, while targetXState,
        // targetYState and animationDoneState are passed only inside wrapper objects. The
        // wrappers' integer arguments (2, 13, 11) are passed exactly as given. The parameter order
        // matches the call in DraggablePickerAnimation.
        SelectionLayerKt.animatePickerToFinalBase(this.scope, this.animatableX, this.animatableY, new StateSelectorGetter(this.targetXState, 2), new n_2(this.targetYState, 13), SelectionLayerKt.currentStartX(this.startXState), SelectionLayerKt.currentStartY(this.startYState), new h_2(this.animationDoneState, 11));
        // Runs after animatePickerToFinalBase returns, whatever the state of the animation at that
        // moment.
        this.onAnimate.invoke();
        return Unit.INSTANCE;
    }

    public DraggablePickerAnimationAlt(CoroutineScope scope, Animatable animatableX, Animatable animatableY, Function0 onAnimate, State targetXState, State targetYState, MutableFloatState startXState, MutableFloatState startYState, MutableState animationDoneState) {
        this.scope = scope;
        this.animatableX = animatableX;
        this.animatableY = animatableY;
        this.onAnimate = onAnimate;
        this.targetXState = targetXState;
        this.targetYState = targetYState;
        this.startXState = startXState;
        this.startYState = startYState;
        this.animationDoneState = animationDoneState;
    }
}
