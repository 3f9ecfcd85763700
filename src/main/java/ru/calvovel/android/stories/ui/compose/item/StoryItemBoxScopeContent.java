/*
 * Captures every argument of one StoryItemLayoutKt.ReadyImageContent call and replays that call
 * each time invoke runs with a Composer. The Integer passed to invoke is only unboxed. The flags
 * handed on are rebuilt from the stored $changed, so each replay reuses the same captured image,
 * listener, element, visibility and callback.
 */
package ru.calvovel.android.stories.ui.compose.item;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.StoryElement;

public final class StoryItemBoxScopeContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object value) {
        Composer composer = (Composer) obj;
        ((Integer) value).intValue();
        // Sets the lowest bit of the stored flags before normalising them with updateChangedFlags;
        // for a stored $changed of 4 the input becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        StoryItemLayoutKt.ReadyImageContent($boxScope, $readyImage, $touchListener, $element, $isVisible, $visibleState,
                $onRetry, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    public final BoxScope $boxScope;
    public final StoryImage.Ready $readyImage;
    public final StoryImageOnTouchListener $touchListener;
    public final StoryElement $element;
    public final boolean $isVisible;
    public final MutableState $visibleState;
    public final Function0 $onRetry;
    /**
     * Flags recorded with the captured arguments; they stay the same across replays.
     */
    public final int $changed;

    public StoryItemBoxScopeContent(BoxScope $boxScope, StoryImage.Ready $readyImage, StoryImageOnTouchListener $touchListener, StoryElement $element, boolean $isVisible, MutableState $visibleState, Function0 $onRetry, int $changed) {
        this.$boxScope = $boxScope;
        this.$readyImage = $readyImage;
        this.$touchListener = $touchListener;
        this.$element = $element;
        this.$isVisible = $isVisible;
        this.$visibleState = $visibleState;
        this.$onRetry = $onRetry;
        this.$changed = $changed;
    }
}
