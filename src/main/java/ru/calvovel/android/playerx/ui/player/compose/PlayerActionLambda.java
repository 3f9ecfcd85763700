/*
 * Captures two objects and a kind code, and performs one of four player-screen actions when
 * invoked. Code 0 shares through PlayerScreenKt.onShareClick. Code 1 builds a CurrentPageData
 * snapshot from a pager and a detail-mode state. Code 2 closes a progress dialog and then starts
 * the purchase. Any other code passes a slider tile's read-button type to a callback.
 */
package ru.calvovel.android.playerx.ui.player.compose;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel;
import ru.calvovel.android.slider.ArtSliderTileItem;
import ru.calvovel.android.stories.ui.compose.CurrentPageData;

/* Runs one of several lambda bodies, chosen by kind. */
public final class PlayerActionLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public PlayerActionLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PlayerScreenKt.onShareClick((PlayerXControlsViewModel) this.first, (ComponentActivity) this.second);
                return Unit.INSTANCE;
            case 1:
                PagerState it = (PagerState) this.first;
                State $isInDetailMode$delegate = (State) this.second;
                // Current and settled page can differ while the pager is scrolling, because the
                // settled page updates only once scrolling stops. The detail-mode flag is read at
                // invoke time, so each snapshot reflects the latest value.
                return new CurrentPageData(it.getCurrentPage(), it.getSettledPage(), (Boolean) $isInDetailMode$delegate.getValue());
            case 2:
                MutableState isCurrentArtProgressDialogShown = (MutableState) this.first;
                Function0 $onDoPurchase = (Function0) this.second;
                // The dialog flag is set to false before the purchase callback runs, so the dialog
                // stays dismissed even if the callback throws.
                isCurrentArtProgressDialogShown.setValue(Boolean.FALSE);
                $onDoPurchase.invoke();
                return Unit.INSTANCE;
            default:
                ((Function1) this.first).invoke(((ArtSliderTileItem) this.second).getSliderReadButtonType());
                return Unit.INSTANCE;
        }
    }
}
