/*
 * Stores the ten arguments of a StoryItemLayout call, from the story position through the close
 * callback, plus change flags, and repeats that call with the Composer given to invoke. The
 * content sources are captured as State holders, not as their values, so whatever they hold when
 * StoryItemLayout runs is what it can read. Only the position, listener, callbacks and flags are
 * fixed here.
 */
package ru.calvovel.android.stories.ui.compose.item;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StoryItemLayoutContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object value) {
        Composer composer = (Composer) obj;
        ((Integer) value).intValue();
        // The incoming Integer is unboxed and dropped; $changed with its lowest bit set (2 becomes
        // 3) goes through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        StoryItemLayoutKt.StoryItemLayout($position, $coverState, $titleState, $subtitleState, $imageState,
                $progressState, $touchListener, $onClick, $onLongClick, $onClose, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    public final int $position;
    public final State $coverState;
    public final State $titleState;
    public final State $subtitleState;
    /**
     * The only mutable holder here; StoryItemLayout receives this same instance on every replay.
     */
    public final MutableState $imageState;
    public final State $progressState;
    public final StoryImageOnTouchListener $touchListener;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final Function0 $onClose;
    public final int $changed;

    public StoryItemLayoutContent(int $position, State $coverState, State $titleState, State $subtitleState, MutableState $imageState, State $progressState, StoryImageOnTouchListener $touchListener, Function0 $onClick, Function0 $onLongClick, Function0 $onClose, int $changed) {
        this.$position = $position;
        this.$coverState = $coverState;
        this.$titleState = $titleState;
        this.$subtitleState = $subtitleState;
        this.$imageState = $imageState;
        this.$progressState = $progressState;
        this.$touchListener = $touchListener;
        this.$onClick = $onClick;
        this.$onLongClick = $onLongClick;
        this.$onClose = $onClose;
        this.$changed = $changed;
    }
}
