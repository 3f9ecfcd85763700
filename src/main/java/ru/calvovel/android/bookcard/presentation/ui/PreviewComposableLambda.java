/*
 * Renders one of four composables chosen by variant. Variant 0 draws the webtoon loading footer, 1
 * the alert preview, 2 the playback speed preview, and any other value the searched-today shimmer.
 * All but variant 2 use the flags captured at creation instead of the incoming ones.
 */
package ru.calvovel.android.bookcard.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.LitresAlertKt;
import ru.calvovel.android.playerx.ui.player.compose.components.PlayerPlaybackSpeedViewKt;
import ru.calvovel.android.shared.homepage.ui.holders.searchedtoday.SearchedTodayBlockListShimmerKt;

public final class PreviewComposableLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final int changed;

    /**
     * Parameters arrive as (changed, variant), the reverse of the field order, so callers must
     * pass the flags first.
     */
    public PreviewComposableLambda(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        Integer num = (Integer) changedObject;
        switch (variant) {
            case 0:
                num.intValue();
                // Setting bit 0 forces the composable to run, and updateChangedFlags prepares the
                // captured flags for this new call.
                WebtoonChaptersScreenKt.LoadingStatusFooter(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                LitresAlertKt.LitresAlertPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                // Unlike the other cases, this hands both the captured flags and the incoming
                // value to a helper and returns whatever that helper returns.
                return PlayerPlaybackSpeedViewKt.invokePlaybackSpeedPreview(this.changed, composer, num.intValue());
            default:
                num.intValue();
                SearchedTodayBlockListShimmerKt.Preview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
