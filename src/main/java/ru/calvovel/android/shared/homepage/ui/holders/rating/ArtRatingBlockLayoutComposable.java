/*
 * Captures a rating, a title, an action callback and two flag values, then replays them into the
 * art rating layout composable each time it is invoked with a composer, returning Unit.
 */
package ru.calvovel.android.shared.homepage.ui.holders.rating;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArtRatingBlockLayoutComposable implements Function2<Composer, Integer, Unit> {

    public final int changedFlags;
    public final int extraFlags;
    public final String title;
    public final Function1 onAction;
    public final int rating;

    public ArtRatingBlockLayoutComposable(int rating, String title, Function1 onAction, int changedFlags, int extraFlags) {
        this.rating = rating;
        this.title = title;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer integer) {
        // Only changedFlags go through updateChangedFlags, with bit 0 set first; extraFlags go on
        // exactly as stored, and the integer argument of invoke is not read.
        ArtRatingBlockLayoutKt.ArtRatingBlockLayout(
                rating,
                title,
                onAction,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                extraFlags
        );
        return Unit.INSTANCE;
    }
}
