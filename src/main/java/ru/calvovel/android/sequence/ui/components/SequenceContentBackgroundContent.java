/*
 * Re-runs SequenceContentBackgroundKt.SequenceContentBackground with the held cover, has-cover
 * flag and padding each time Compose calls it. This lets the background be redrawn without the
 * caller. The boxed Function2 invoke forwards to the int overload.
 */
package ru.calvovel.android.sequence.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.book.domain.ArtCover;

public final class SequenceContentBackgroundContent implements Function2<Composer, Integer, Unit> {
    public final ArtCover $cover;
    public final int $$changed;
    public final boolean $hasCover;
    public final PaddingValues $padding;

    public SequenceContentBackgroundContent(ArtCover cover, boolean hasCover, PaddingValues padding, int changed) {
        this.$cover = cover;
        this.$hasCover = hasCover;
        this.$padding = padding;
        this.$$changed = changed;
    }

    public final void invoke(Composer composer, int changed) {
        // Only the stored changed flags, with their low bit set and run through
        // updateChangedFlags, reach the background. The changed parameter here is ignored.
        SequenceContentBackgroundKt.SequenceContentBackground(this.$cover, this.$hasCover, this.$padding, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
