/*
 * Replays FollowPersonItemKt.pinnableCoverBox with a captured modifier, subtitle and followed flag
 * on the Composer given to invoke, ignoring the boxed int second argument.
 */
package ru.calvovel.android.follows.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FollowPersonSubtitleComposable implements Function2 {
    public final String $subtitle;
    public final boolean $followed;
    public final int $changed;
    public final Modifier $modifier;

    public FollowPersonSubtitleComposable(Modifier modifier, String subtitle, boolean followed, int changed) {
        this.$modifier = modifier;
        this.$subtitle = subtitle;
        this.$followed = followed;
        this.$changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The changed mask is ORed with 1 first, so 2 becomes 3, and then passed through
        // updateChangedFlags; there is no defaults mask.
        FollowPersonItemKt.pinnableCoverBox(this.$modifier, this.$subtitle, this.$followed, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
