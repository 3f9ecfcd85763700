/*
 * Re-runs the ClickableIcon_lqbfp2Q composable when its recompose scope is invalidated, replaying
 * the eight arguments captured at construction. The Composer comes from the first invoke argument.
 * The second argument, an Integer, is unboxed and discarded, so only the stored changed flags and
 * default mask decide how the composable re-executes.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableIconContent implements Function2 {
    public final long $backgroundColor;
    public final int $$changed;
    public final int $$default;
    public final boolean $enabled;
    public final ImageVector $icon;
    public final Function0<Unit> $onClick;
    public final float $size;
    public final long $tint;
    /**
     * Holds the content description string, which the call passes third, between the icon and the
     * tint.
     */
    public final String $this_ClickableIcon;
    /**
     * Holds the Modifier, which is passed first.
     */
    public final Modifier $this_ClickableIcon$inlined;

    public ClickableIconContent(Modifier modifier, ImageVector imageVector, String contentDescription, long tint, float size, long backgroundColor, boolean enabled, Function0<Unit> onClick, int changed, int defaults) {
        this.$this_ClickableIcon$inlined = modifier;
        this.$icon = imageVector;
        this.$this_ClickableIcon = contentDescription;
        this.$tint = tint;
        this.$size = size;
        this.$backgroundColor = backgroundColor;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        // Arguments go back in constructor order. Bit 0 is OR-ed into the changed flags to force
        // execution, and updateChangedFlags prepares them for the new pass. The default mask is
        // reused exactly as captured.
        ClickableIconKt.ClickableIcon_lqbfp2Q(this.$this_ClickableIcon$inlined, this.$icon, this.$this_ClickableIcon
                , this.$tint, this.$size, this.$backgroundColor, this.$enabled, this.$onClick
                , (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
