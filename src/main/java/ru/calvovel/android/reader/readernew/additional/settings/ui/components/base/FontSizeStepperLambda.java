/*
 * Captures the arguments of a FontSizeStepper_hGBTI10 call so Compose can invoke it again when the
 * enclosing scope restarts. The size state, the two step callbacks, the step amount, the modifier
 * and the flag words are fixed at construction. invoke replays them with the Composer supplied at
 * restart time.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition restart lambda for FontSizeStepper.
public final class FontSizeStepperLambda implements Function2 {
    public final State sizeState;
    public final Function0 onDecrease;
    public final Function0 onIncrease;
    /**
     * Kept as a primitive float and forwarded unchanged, so the replay uses exactly the step
     * captured at construction.
     */
    public final float stepSize;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public FontSizeStepperLambda(State sizeState, Function0 onDecrease, Function0 onIncrease, float stepSize, Modifier modifier, int changedFlags, int defaultFlags) {
        this.sizeState = sizeState;
        this.onDecrease = onDecrease;
        this.onIncrease = onIncrease;
        this.stepSize = stepSize;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object unused) {
        ((Integer) unused).intValue();
        // Setting bit 0 (flags 6 become 7) marks the replayed call as forced before
        // updateChangedFlags rewrites the word for the new composition pass.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // defaultFlags goes through untouched, so parameters that were defaulted in the first call
        // are defaulted again here.
        FontSizeStepperKt.FontSizeStepper_hGBTI10(sizeState, onDecrease, onIncrease, stepSize, modifier, (Composer) composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
