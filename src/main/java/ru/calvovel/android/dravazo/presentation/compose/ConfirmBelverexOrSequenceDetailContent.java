/*
 * Replays one of two composables from three untyped captured values, choosing between them with an
 * integer variant. Each branch casts first, second and callback to its own types and rebuilds the
 * changed flags from the stored value. A mismatch between the variant and the stored objects
 * surfaces as a ClassCastException only when Compose restarts the scope, not when the object is
 * built.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.sequence.ui.components.SequenceDetailInfoKt;
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks;
import ru.calvovel.android.sequence.ui.stateholders.SequenceHeaderUiState;

/**
 * Restart lambda shared by two composables. variant 0 redraws ConfirmTakeByBelverexDialog, any
 * other value redraws SequenceDetailInfo. first, second and callback are untyped, so they must
 * match the casts of the branch that variant selects.
 */
public final class ConfirmBelverexOrSequenceDetailContent implements Function2 {
    /**
     * For variant 0 this holds the dialog's String; for any other variant it holds a
     * SequenceHeaderUiState.
     */
    public final Object first;
    /**
     * For variant 0 this holds a Function0; for any other variant it holds a SequenceCallbacks.
     */
    public final Object second;
    /**
     * Typed as the common Function supertype because the dialog branch needs a Function0 and the
     * detail branch needs a Function1.
     */
    public final Function callback;
    public final int changed;
    /**
     * Only the value 0 is matched explicitly. Every other value, including negative ones, falls to
     * the detail branch.
     */
    public final int variant;

    public ConfirmBelverexOrSequenceDetailContent(Object first, Object second, Function callback, int changed, int variant) {
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changed = changed;
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // variant picks which composable is recomposed with the captured arguments
        switch (this.variant) {
            // This branch alone reads the captured values as String, Function0 and Function0.
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // second and callback are both Function0, so swapping them at construction
                    // would compile and run without any error while wiring the dialog's actions
                    // the wrong way round.
                    DravaZoListLayoutKt.ConfirmTakeByBelverexDialog((String) this.first, (Function0) this.second, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            // Reached for every variant except 0; for example, both 1 and 7 redraw
            // SequenceDetailInfo.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The callback must be a Function1 here; a Function0 stored for this variant
                    // would fail the cast.
                    SequenceDetailInfoKt.SequenceDetailInfo((SequenceHeaderUiState) this.first, (SequenceCallbacks) this.second, (Function1) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
