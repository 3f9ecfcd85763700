/*
 * Captures a dimension and two long values and, on invoke, passes them with the supplied Composer
 * to XmlToComposeArtCellKt.artCellDimensions, deriving the changed value from the stored flag with
 * bit 0 set.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArtCellDimensionsLambda implements Function2 {
    public final long firstValue;
    public final long secondValue;
    public final float dimension;
    public final int $flag;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        ((Integer) changedValue).intValue();
        Composer composer = (Composer) composerValue;
        float dimension = this.dimension;
        long firstValue = this.firstValue;
        // Argument order is dimension, firstValue, secondValue, which differs from the
        // constructor's parameter order of flag, dimension, firstValue, secondValue.
        XmlToComposeArtCellKt.artCellDimensions(dimension, firstValue, this.secondValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flag | 1));
        return Unit.INSTANCE;
    }

    public ArtCellDimensionsLambda(int flag, float dimension, long firstValue, long secondValue) {
        $flag = flag;
        this.dimension = dimension;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
