/*
 * Keeps the modifier, element, expanded state, click callback and change flags of one
 * StoryElementLayout call, and re-issues that call against whichever Composer invoke receives,
 * with the flags rebuilt from the stored value.
 */
package ru.calvovel.android.stories.ui.compose.item;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.StoryElement;

public final class StoryItemElementContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object value) {
        Composer composer = (Composer) obj;
        ((Integer) value).getClass();
        // For a stored $changed of 0 this passes updateChangedFlags(1).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        StoryItemLayoutKt.StoryElementLayout($modifier, $element, $expandedState, $onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    public final Modifier $modifier;
    public final StoryElement $element;
    public final MutableState $expandedState;
    public final Function0 $onClick;
    public final int $changed;

    public StoryItemElementContent(Modifier $modifier, StoryElement $element, MutableState $expandedState, Function0 $onClick, int $changed) {
        this.$modifier = $modifier;
        this.$element = $element;
        this.$expandedState = $expandedState;
        this.$onClick = $onClick;
        this.$changed = $changed;
    }
}
