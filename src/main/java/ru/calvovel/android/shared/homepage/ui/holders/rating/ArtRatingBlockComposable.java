/*
 * Stores a rating block, its id and the caller's change flags, then re-runs the art rating block
 * composable with those same arguments each time Compose invokes it with a composer.
 */
package ru.calvovel.android.shared.homepage.ui.holders.rating;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockArtRating;

public final class ArtRatingBlockComposable implements Function2<Composer, Integer, Unit> {
    public final ContentBlockArtRating block;
    public final long blockId;
    public final int changedFlags;

    public ArtRatingBlockComposable(ContentBlockArtRating block, long blockId, int changedFlags) {
        this.block = block;
        this.blockId = blockId;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer integer) {
        // Bit 0 is set on the stored flags before they go through updateChangedFlags, so the flags
        // are not passed on exactly as stored; the incoming integer is never read.
        ArtRatingBlockKt.ArtRatingBlock(
                block,
                blockId,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
