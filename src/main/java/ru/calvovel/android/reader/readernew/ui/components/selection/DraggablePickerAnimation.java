/*
 * Starts the picker's move toward its target when invoked, by handing both Animatable coordinates
 * and the coroutine scope to SelectionLayerKt.animatePickerToFinalBase, and then calls onAnimate.
 * The X and Y targets go in as objects built over targetXState and targetYState, the start points
 * are read from the two float states, and a completion action is built over animationDoneState.
 * All inputs are captured in the constructor and kept in final fields.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.AppBarScopeOrPlayerSettingsLambda;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import ru.calvovel.android.dravazo.presentation.compose.shortenned.StateSetTrueAction;

public final class DraggablePickerAnimation implements Function0 {
    /**
     * The scope is passed through to animatePickerToFinalBase, which receives the coroutine
     * context for the animation from it.
     */
    public final CoroutineScope scope;
    public final Animatable animatableX;
    public final Animatable animatableY;
    public final Function0 onAnimate;
    public final State targetXState;
    public final State targetYState;
    public final MutableFloatState startXState;
    public final MutableFloatState startYState;
    /**
     * Given to a StateSetTrueAction together with the argument 1, and that action is passed as the
     * last argument of animatePickerToFinalBase.
     */
    public final MutableState animationDoneState;

    @Override
    public final Object invoke() {
        // The start positions are computed here through currentStartX/currentStartY at call time.
        // The targets are not read here; each State instance is wrapped in a new object with a
        // fixed integer argument and passed as is. The argument order must follow
        // animatePickerToFinalBase: X before Y, then starts, then the completion action.
        SelectionLayerKt.animatePickerToFinalBase(this.scope, this.animatableX, this.animatableY, new SelectionStateLambda(this.targetXState, 0), new AppBarScopeOrPlayerSettingsLambda(this.targetYState, 2), SelectionLayerKt.currentStartX(this.startXState), SelectionLayerKt.currentStartY(this.startYState), new StateSetTrueAction(1, this.animationDoneState));
        // onAnimate is called once animatePickerToFinalBase returns. Completion is reported
        // separately through the action built from animationDoneState.
        this.onAnimate.invoke();
        return Unit.INSTANCE;
    }

    public DraggablePickerAnimation(CoroutineScope scope, Animatable animatableX, Animatable animatableY, Function0 onAnimate, State targetXState, State targetYState, MutableFloatState startXState, MutableFloatState startYState, MutableState animationDoneState) {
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
