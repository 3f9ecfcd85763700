/*
 * Lets a single Function2 class restart either of two composables that take three objects plus a
 * mask. The objects are stored untyped and the target is chosen at invoke. Both branches use the
 * composer passed as p1, build the mask from the stored changed value and return Unit. The
 * incoming Integer is only unboxed.
 */
package app.compose.selvenix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.selvenix.redesign.ui.SelveNixScreenKt;
import ru.calvovel.android.selvenix.redesign.ui.SelveNixUiState;
import ru.calvovel.android.webtoon.presentation.ui.layout.WebtoonReaderLayoutKt;
import ru.calvovel.android.webtoon.presentation.ui.screen.WebtoonCallbacks;
import ru.calvovel.android.webtoon.presentation.ui.screen.WebtoonScreenState;

/**
 * kind 0 replays TopBar with a SelveNixUiState and two Function0 callbacks; any other kind replays
 * WebtoonReaderLayout with screen state, a State and WebtoonCallbacks. The fields are typed
 * Object, so each branch casts and throws if given the other kind's values.
 */
public final class ScreenLambda implements Function2 {
    public final int kind;
    /**
     * Either a SelveNixUiState or a WebtoonScreenState, depending on kind.
     */
    public final Object state;
    /**
     * Second argument: the first Function0 callback for kind 0, a Compose State otherwise.
     */
    public final Object callbackOrState;
    /**
     * Third argument: the second Function0 for kind 0, WebtoonCallbacks otherwise.
     */
    public final Object callbacks;
    /**
     * Captured mask, reused on each replay with bit 0 forced on, so 0 is passed to
     * updateChangedFlags as 1.
     */
    public final int changed;

    public ScreenLambda(Object state, Object callbackOrState, Object callbacks, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.callbackOrState = callbackOrState;
        this.callbacks = callbacks;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                SelveNixUiState state = (SelveNixUiState) this.state;
                Function0 callbackOrState = (Function0) this.callbackOrState;
                Function0 callbacks = (Function0) this.callbacks;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Arguments go in field order, so swapping the two Function0 values at
                // construction swaps them in TopBar.
                SelveNixScreenKt.TopBar(state, callbackOrState, callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                WebtoonScreenState state = (WebtoonScreenState) this.state;
                State callbackOrState = (State) this.callbackOrState;
                WebtoonCallbacks callbacks = (WebtoonCallbacks) this.callbacks;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                WebtoonReaderLayoutKt.WebtoonReaderLayout(state, callbackOrState, callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
