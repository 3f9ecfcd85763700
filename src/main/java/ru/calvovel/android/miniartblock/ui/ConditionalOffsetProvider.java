/*
 * Returns the initial height, plus the absolute end bottom offset while isEndState holds true,
 * reading both states anew on each call.
 */
package ru.calvovel.android.miniartblock.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class ConditionalOffsetProvider implements Function0 {
    public final /* synthetic */ float initialHeight;
    public final /* synthetic */ State endBottomOffset;
    public final /* synthetic */ MutableState isEndState;

    public /* synthetic */ ConditionalOffsetProvider(MutableState mutableState, float f, State state) {
        this.isEndState = mutableState;
        this.initialHeight = f;
        this.endBottomOffset = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Math.abs makes the offset's sign irrelevant: an initial height of 100 with an end offset
        // of -24 or 24 gives 124, and 100 while the end state is false.
        return Float.valueOf(((Boolean) this.isEndState.getValue()).booleanValue() ? this.initialHeight + Math.abs(((Number) this.endBottomOffset.getValue()).floatValue()) : this.initialHeight);
    }
}
