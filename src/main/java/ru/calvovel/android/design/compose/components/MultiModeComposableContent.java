/*
 * Calls one of three composables, each of which takes a single payload: an offset state, a
 * modifier or a click callback. The single payload field is cast to the type its branch expects,
 * so the caller must pair each mode with the right payload. Every branch passes the Composer from
 * invoke and the stored flags with the lowest bit set, and none takes a default mask.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.booklist.ui.views.RecommendationsBannerKt;
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.LabeledSliderKt;

public final class MultiModeComposableContent implements Function2 {
    // 0: animateShowing, 1: textSizeSpacer, otherwise RecommendationsBanner
    public final int $mode;
    /**
     * A MutableFloatState for mode 0, a Modifier for mode 1 and a Function0 for any other mode; a
     * mismatch throws ClassCastException in invoke.
     */
    public final Object $payload;
    public final int $$changed;

    /**
     * The mode is the last parameter, after the payload and the flags. Any mode other than 0 and
     * 1, including negatives, selects the banner.
     */
    public MultiModeComposableContent(Object payload, int changed, int mode) {
        this.$mode = mode;
        this.$payload = payload;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.$mode;
        int changed = this.$$changed;
        Object payload = this.$payload;
        switch (mode) {
            case 0:
                MutableFloatState offsetState = (MutableFloatState) payload;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                DraggableContainerKt.animateShowing(offsetState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) payload;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float spacerSize = LabeledSliderKt.spacerSize;
                LabeledSliderKt.textSizeSpacer(modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                Function0 onItemClicked = (Function0) payload;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RecommendationsBannerKt.RecommendationsBanner(onItemClicked, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
