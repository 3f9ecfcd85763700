/*
 * Keeps a modifier plus two int flag words. When invoked, it calls SeriesNumberBadge with the
 * modifier, the Composer and both words, then returns Unit.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoverModifierComposable implements Function2 {
    public final int $$default;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * Constructor order is (modifier, default, changed), which is the same order in which the two
     * ints reach SeriesNumberBadge below.
     */
    public CoverModifierComposable(Modifier $modifier, int $$default, int $$changed) {
        this.$$default = $$default;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Composer composer = (Composer) ($composer);
        ((Integer) (changed)).intValue();

        // $$default is passed as the third argument, ahead of the adjusted changed flags. For
        // example, stored changed 0 arrives last as updateChangedFlags(1).
        XmlToComposeArtCoverKt.SeriesNumberBadge(
                $modifier,
                composer,
                $$default,
                RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}
