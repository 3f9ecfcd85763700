/*
 * Re-runs one of two composable calls, selected by variant, with two captured objects and stored
 * change flags. Variant 0 calls KoinScope with a Function1 and a Function2 content lambda; any
 * other value calls FontSizeStepperKt.sizeIndicator with a State and a Modifier. Both branches set
 * bit 0 of the stored flags and pass them through updateChangedFlags before forwarding them with
 * the Composer from p1.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.compose.scope.KoinScopeKt;

import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.FontSizeStepperKt;

public final class ScopedComposeLambda implements Function2 {
    // Selects which wrapped lambda body runs in invoke
    public final int variant;
    /**
     * Function1 for variant 0 and State for any other variant; it is cast only inside invoke.
     */
    public final Object firstCapture;
    /**
     * Function2 content for variant 0 and Modifier for any other variant.
     */
    public final Object secondCapture;
    public final int changed;

    /**
     * The parameter order is (changed, firstCapture, variant, secondCapture), which differs from
     * the field order.
     */
    public ScopedComposeLambda(int changed, Object firstCapture, int variant, Object secondCapture) {
        this.variant = variant;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                KoinScopeKt.KoinScope((Function1) this.firstCapture, (Function2) this.secondCapture,
                        composer, flags);
                // Case 0 returns here, so it never reaches the default block.
                return Unit.INSTANCE;
            }
            // Any nonzero variant, including negative values, is handled as the font-size
            // indicator.
            default: {
                State state = (State) firstCapture;
                Modifier modifier = (Modifier) secondCapture;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FontSizeStepperKt.sizeIndicator(state, modifier,
                        composer, flags);
            }
        }
        // Only the default branch reaches this return.
        return Unit.INSTANCE;
    }
}
