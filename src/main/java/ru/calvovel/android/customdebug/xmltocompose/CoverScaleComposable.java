/*
 * Captures what is needed to redraw a cover image: cover, title, content scale, modifier, click
 * callback and changed flags. On invoke it passes them to CoverArtImage with the supplied Composer
 * and returns Unit. No defaults mask is stored, so every argument is replayed explicitly on each
 * call.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.tiles.viewholder.model.Cover;

public final class CoverScaleComposable implements Function2 {
    public final Cover $cover;
    public final String $title;
    public final ContentScale $contentScale;
    public final Modifier $modifier;
    public final Function1 $onClick;
    /**
     * Only changed flags are kept; bit 0 is set on each invoke before updateChangedFlags runs.
     */
    public final int $$changed;

    public CoverScaleComposable(Cover cover,
                                String title,
                                ContentScale contentScale,
                                Modifier modifier,
                                Function1 onClick,
                                int $$changed) {
        this.$cover = cover;
        this.$title = title;
        this.$contentScale = contentScale;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Composer composer = (Composer) ($composer);
        ((Integer) (changed)).intValue();

        // Casting the first argument throws ClassCastException if anything but a Composer is
        // passed, and the unboxed second argument must be a non-null Integer even though its value
        // is dropped.
        XmlToComposeArtCoverKt.CoverArtImage(
                $cover,
                $title,
                this.$contentScale,
                $modifier,
                $onClick,
                composer,
                RecomposeScopeImplKt.updateChangedFlags($$changed | 1)
        );
        return Unit.INSTANCE;
    }
}
