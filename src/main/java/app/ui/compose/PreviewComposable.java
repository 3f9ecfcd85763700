/*
 * Restart lambda for five preview composables picked by kind; Compose invokes it with a Composer
 * and a changed int to re-run that preview. Kinds 0, 1 and 2 and the default call their preview
 * with the stored changedFlags, forced by OR-ing 1 and passed through updateChangedFlags, then
 * return Unit. Kind 3 instead forwards the raw changedFlags, the incoming Composer and $changed to
 * updatePlaybackSpeedButtonsViewPreview, and returns whatever that call gives.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.start.ui.StartAuthLayoutKt;
import ru.calvovel.android.authorization.presentation.country.ui.CountrySelectionLayoutKt;
import ru.calvovel.android.design.compose.components.CircularProgressIndicatorKt;
import ru.calvovel.android.playerx.ui.player.compose.components.PlayerPlaybackSpeedButtonsViewKt;
import ru.calvovel.android.readerbutton.ui.BuyButtonKt;

public final class PreviewComposable implements Function2 {
    private final int changedFlags;
    private final int kind;

    public PreviewComposable(int changedFlags, int kind) {
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        // Only kind 3 reads the incoming $changed; the other branches rely on changedFlags,
        // captured at construction.
        int $changed = ((Integer) p1).intValue();
        switch (kind) {
            case 0:
                CountrySelectionLayoutKt.CountrySelectionLayoutPreview($composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                StartAuthLayoutKt.StartAuthLayoutPreview($composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                CircularProgressIndicatorKt.LitresProgressIndicatorPreview($composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                return PlayerPlaybackSpeedButtonsViewKt.updatePlaybackSpeedButtonsViewPreview(changedFlags, $composer, $changed);
            // Every kind outside 0 to 3 renders the buy button preview.
            default:
                BuyButtonKt.ButtonPreview($composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
