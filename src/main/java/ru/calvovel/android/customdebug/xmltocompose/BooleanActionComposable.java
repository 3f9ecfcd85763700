/*
 * Stores an enabled switch, a click callback and changed flags, and each time it is invoked with a
 * Composer it calls ListenCaseText from XmlToComposeArtCellMiddlePart with those same values and
 * returns Unit.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanActionComposable implements Function2 {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final int $$changed;

    /**
     * Argument order differs from field order: the flags come second and the callback last, so
     * callers pass (enabled, changed, onClick).
     */
    public BooleanActionComposable(boolean $enabled, int $$changed, Function0 $onClick) {
        this.$enabled = $enabled;
        this.$onClick = $onClick;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        // The cast throws ClassCastException if the first argument is not a Composer. The second
        // argument is unboxed and then discarded, so it must be a non-null Integer.
        Composer composer = (Composer) ($composer);
        ((Integer) (changed)).intValue();

        // ORing 1 sets the lowest bit, which Compose's changed-flag convention uses to force the
        // callee to run instead of skipping. For example, stored flags 4 are sent as
        // updateChangedFlags(5).
        XmlToComposeArtCellMiddlePartKt.ListenCaseText(
                $enabled,
                $onClick,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(
                        $$changed | 1)
        );
        return Unit.INSTANCE;
    }
}
