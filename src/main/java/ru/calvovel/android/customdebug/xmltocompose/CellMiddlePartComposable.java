/*
 * Captures an art content model, a price offer, a click callback, a modifier and two flag words.
 * On each invoke it calls CellMiddlePart with them through the supplied Composer and returns Unit.
 * The stored $$default is forwarded unchanged, while $$changed has its lowest bit set first.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.pricemapper.models.PriceOffer;
import ru.calvovel.android.tiles.viewholder.model.ArtContent;

public final class CellMiddlePartComposable implements Function2 {
    public final ArtContent $content;
    public final PriceOffer $offer;
    public final Function1 $onClick;
    public final Modifier $modifier;
    public final int $$changed;
    /**
     * Passed as-is as the last argument of CellMiddlePart, so every run of this object marks the
     * same parameters as using their defaults.
     */
    public final int $$default;

    public CellMiddlePartComposable(ArtContent $content, PriceOffer $offer, Function1 $onClick, Modifier $modifier, int $$changed, int $$default) {
        this.$content = $content;
        this.$offer = $offer;
        this.$onClick = $onClick;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Composer composer = (Composer) ($composer);
        ((Integer) (changed)).intValue();

        // The incoming changed value plays no part here. With a stored $$changed of 0, the callee
        // receives updateChangedFlags(1).
        XmlToComposeArtCellMiddlePartKt.CellMiddlePart(
                $content,
                $offer,
                $onClick,
                $modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags($$changed | 1),
                $$default);
        return Unit.INSTANCE;
    }
}
