/*
 * Restart lambda shared by two composables and selected by kind. Kind 0 re-runs GradientWithImage
 * with content as its click callback. Any other kind re-runs CoverImage with content as an
 * ArtSliderTileItem. Both ignore the incoming changed argument and pass on the stored flags with
 * bit 1 set.
 */
package ru.calvovel.android.bonusannounce.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.sequence.ui.components.NewestArtsSliderKt;
import ru.calvovel.android.slider.ArtSliderTileItem;

public final class ComposeContentWrapper implements Function2 {
    public final Object content;
    public final int changedFlags;
    /**
     * Decides how content is cast; a mismatched pair throws ClassCastException inside invoke.
     */
    public final int kind;
    
    public ComposeContentWrapper(final Object content, final int changedFlags, final int kind) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Function0 onClick = (Function0) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();

                // OR-ing 1 into the stored flags forces this call to recompose.
                BonusAnnounceLayoutKt.GradientWithImage(onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Any kind other than 0 lands here.
            default:
                ArtSliderTileItem tileData = (ArtSliderTileItem) this.content;
                Composer tileComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();

                NewestArtsSliderKt.CoverImage(tileData, tileComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
