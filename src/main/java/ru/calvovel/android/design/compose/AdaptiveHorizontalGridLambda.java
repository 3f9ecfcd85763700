/*
 * Replays one AdaptiveHorizontalGrid call when Compose restarts its scope. The constructor
 * captures every argument of the original call, and invoke hands them back to
 * AdaptiveHorizontalGrid_aC_nel8 together with the composer that Compose supplies. Only that
 * composer comes from the caller: the boxed changed integer passed in is unboxed and then ignored
 * in favour of the captured flags.
 */
package ru.calvovel.android.design.compose;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AdaptiveHorizontalGridLambda implements Function2 {
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final float minItemWidth;
    public final float spacing;
    public final int maxLines;
    public final ScrollState scrollState;
    public final Function3 content;
    /**
     * Changed-parameter bitmask of the original call, reused on every replay.
     */
    public final int changed;
    public final int changedDefault;

    public AdaptiveHorizontalGridLambda(Modifier modifier, PaddingValues contentPadding, float minItemWidth, float spacing, int maxLines, ScrollState scrollState, Function3 content, int changed, int changedDefault) {
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.minItemWidth = minItemWidth;
        this.spacing = spacing;
        this.maxLines = maxLines;
        this.scrollState = scrollState;
        this.content = content;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing 1 sets the bit Compose reads as a forced recomposition, so a captured 6 becomes 7
        // before updateChangedFlags adjusts it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AdaptiveHorizontalGridKt.AdaptiveHorizontalGrid_aC_nel8(this.modifier, this.contentPadding, this.minItemWidth, this.spacing, this.maxLines, this.scrollState, this.content, composer, updateChangedFlags, this.changedDefault);
        return Unit.INSTANCE;
    }
}
