/*
 * Shared restart body for three unrelated composables, chosen by kind and fed two untyped captured
 * arguments. Kind 0 redraws the reader's bookmark button, kind 1 shows a sequence subscription
 * snackbar, and any other kind lays out a regular offer item with its callbacks. Each branch casts
 * first and second to the types its composable expects and sets bit 0 of the captured changed mask
 * to force the call.
 */
package app.reader.controls;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowOfferListCallbacks;
import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowOfferListLayoutKt;
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem;
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderBottomBarKt;
import ru.calvovel.android.sequence.ui.layout.SequenceDataLayoutKt;

public final class ReaderControlsLambdaDispatch implements Function2 {
    public final int changed;
    public final Object first;
    // Selects which composable this instance invokes
    public final int kind;
    public final Object second;

    /**
     * The constructor takes changed first and kind third, unlike the field order; what first and
     * second must hold depends on kind.
     */
    public ReaderControlsLambdaDispatch(int changed, Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Captured objects that don't match the casts in their kind's branch fail with
        // ClassCastException when invoke runs, not at construction.
        switch (this.kind) {
            case 0:
                float f = ReaderBottomBarKt.DraftButtonHeight;
                // Kind 0 expects first to be a State and second to be a Function1 action callback.
                ReaderBottomBarKt.BookmarkButton((State) this.first, (Function1) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Kind 1 expects a SnackbarHostState and a Modifier.
                SequenceDataLayoutKt.SequenceSubscriptionSnackbar((SnackbarHostState) this.first, (Modifier) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 and 1 lands here and expects a RegularOfferItem and its
                // ShortennedFlowOfferListCallbacks.
                ShortennedFlowOfferListLayoutKt.mapItemToOfferItemWithActionLayout((RegularOfferItem) this.first, (ShortennedFlowOfferListCallbacks) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
