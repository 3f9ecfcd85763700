/*
 * Keeps every argument of MiniArtBlockLayoutKt.miniArtBlockContent so the call can be run again
 * with the Composer that invoke receives; the second invoke argument is ignored and Unit is
 * returned. The captured changed mask is passed through updateChangedFlags with bit 0 set, and
 * every other value goes through unchanged.
 */
package ru.calvovel.android.miniartblock.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MiniArtBlockLayoutWrapper implements Function2 {
    public final /* synthetic */ float offset;
    public final /* synthetic */ int changed;
    public final /* synthetic */ MiniArtBlockCallbacks callbacks;
    public final /* synthetic */ MiniArtBlockData data;
    public final /* synthetic */ State secondState;
    public final /* synthetic */ State thirdState;
    public final /* synthetic */ State firstState;
    public final /* synthetic */ MutableState firstMutableState;
    public final /* synthetic */ MutableState secondMutableState;

    /**
     * Fields are declared in a different order than the constructor takes them; the call in invoke
     * follows the constructor order, so firstState goes third, secondState fourth and thirdState
     * sixth, after the offset.
     */
    public /* synthetic */ MiniArtBlockLayoutWrapper(MutableState mutableState, MutableState mutableState2, State state, State state2, float f, State state3, MiniArtBlockData miniArtBlockData, MiniArtBlockCallbacks miniArtBlockCallbacks, int i) {
        this.firstMutableState = mutableState;
        this.secondMutableState = mutableState2;
        this.firstState = state;
        this.secondState = state2;
        this.offset = f;
        this.thirdState = state3;
        this.data = miniArtBlockData;
        this.callbacks = miniArtBlockCallbacks;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MiniArtBlockLayoutKt.miniArtBlockContent(this.firstMutableState, this.secondMutableState, this.firstState, this.secondState, this.offset, this.thirdState, this.data, this.callbacks, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
