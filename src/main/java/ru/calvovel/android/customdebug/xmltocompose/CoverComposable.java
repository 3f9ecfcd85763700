/*
 * Holds a cover, its title, a show-title switch, a modifier and two flag words. Invoking it with a
 * Composer calls XmlToComposeArtCover with exactly those values, setting bit 0 of the changed
 * flags and passing the defaults mask through unchanged.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.tiles.viewholder.model.Cover;

public final class CoverComposable implements Function2 {
    public final Cover $cover;
    public final String $title;
    public final boolean $showTitle;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameter names drop the dollar prefix used by the fields, but the order matches the fields,
     * so positional calls map one-to-one.
     */
    public CoverComposable(Cover cover, String title, boolean showTitle, Modifier modifier, int changed, int $default) {
        this.$cover = cover;
        this.$title = title;
        this.$showTitle = showTitle;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Composer composer = (Composer) ($composer);
        ((Integer) (changed)).intValue();

        // Example: stored changed flags 2 are sent as updateChangedFlags(3), and a $$default of 8
        // is sent as 8.
        XmlToComposeArtCoverKt.XmlToComposeArtCover(
                $cover,
                $title,
                $showTitle,
                $modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags($$changed | 1),
                $$default);
        return Unit.INSTANCE;
    }
}
