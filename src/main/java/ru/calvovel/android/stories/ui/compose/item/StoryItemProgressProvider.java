/*
 * Supplies, on demand, the progress fraction at one fixed position of the list held in a State.
 */
package ru.calvovel.android.stories.ui.compose.item;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import kotlinx.collections.immutable.ImmutableList;

public final class StoryItemProgressProvider implements Function0 {
    @Override
    public final Object invoke() {
        // Reads the State on each call, so a replaced list is seen on the next call; an $index
        // past the list's end throws IndexOutOfBoundsException.
        return ((Number) ((ImmutableList) $progressState.getValue()).get($index)).floatValue();
    }

    public final State $progressState;
    public final int $index;

    public StoryItemProgressProvider(State $progressState, int $index) {
        this.$progressState = $progressState;
        this.$index = $index;
    }
}
