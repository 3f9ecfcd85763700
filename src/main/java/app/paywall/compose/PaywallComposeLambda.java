/*
 * Replays one of three three-argument composables, chosen by kind, with values captured at
 * construction. The three Object fields are untyped slots whose meaning changes with kind. Kind 0
 * draws the paywall data layout from UI data, callbacks and a modifier, and kind 1 draws an error
 * state with a retry action. Any other kind draws the reading control section from two State
 * values and a callback. Each branch casts the slots and passes on the stored mask with bit 0 set.
 */
package app.paywall.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.CommonErrorStateType;
import ru.calvovel.android.paywall.ui.ArtPaywallCallbacks;
import ru.calvovel.android.paywall.ui.PaywallUiState;
import ru.calvovel.android.paywall.ui.screens.ArtPaywallDataLayoutKt;
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.ReadingControlSectionKt;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListBodyKt;

public final class PaywallComposeLambda implements Function2 {
    public final int changedFlags;
    // Selects which composable this shared lambda renders.
    public final int kind;
    /**
     * Holds ArtPaywallCallbacks for kind 0, a Function0 for kind 1 and a State for any other kind.
     * A mismatched type causes ClassCastException inside invoke.
     */
    public final Object callbacks;
    public final Object data;
    /**
     * For kinds other than 0 and 1 this slot carries a Function1, not a Modifier.
     */
    public final Object modifier;

    public PaywallComposeLambda(Object data, Object callbacks, Object modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.data = data;
        this.callbacks = callbacks;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ArtPaywallDataLayoutKt.ArtPaywallDataLayout((PaywallUiState.ArtPaywallData) this.data, (ArtPaywallCallbacks) this.callbacks, (Modifier) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The Function0 held in callbacks becomes the error state's action, and data must
                // be a CommonErrorStateType.
                BooksListBodyKt.ErrorState((CommonErrorStateType) this.data, (Function0) this.callbacks, (Modifier) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here data and callbacks are both read as State and modifier as Function1, so the
                // constructor arguments must follow that order for this kind.
                ReadingControlSectionKt.ReadingControlSection((State) this.data, (State) this.callbacks, (Function1) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
