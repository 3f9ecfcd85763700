/*
 * Restart lambda for FragmentHostView that stores the modifier and the flag words from the
 * original call and replays that call when invoked.
 */
package ru.calvovel.android.reader.readernew.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentHostViewContent implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public FragmentHostViewContent(Modifier modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The incoming changedArg is ignored. Bit 0 is ORed into the stored changed word, which
        // updateChangedFlags normalises before the replay. defaults goes through as captured.
        FragmentHostViewKt.FragmentHostView(this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
