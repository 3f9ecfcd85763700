/*
 * Adapter for two composables, picked by kind, which only the constructors set. Kind 0 comes from
 * the Function0 constructor and replays ReviewDropdownMenuItem with the stored int value and click
 * callback. Kind 1 comes from the Modifier constructor and forwards to invokePickerPreview with
 * the stored value, modifier and flags plus the incoming int, returning that call's result. The
 * callback field is untyped, so its runtime type must match the kind.
 */
package app.reviews.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.SleepTimerPickerKt;
import ru.calvovel.android.reviews.ui.compose.item.ReviewHeaderKt;

public final class ReviewHeaderLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    public final int value;
    public final Object callback;
    public final int changed;

    public ReviewHeaderLambda(int value, int changed, Function0 callback) {
        this.kind = 0;
        this.value = value;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                Function0 onClick = (Function0) this.callback;
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                ReviewHeaderKt.ReviewDropdownMenuItem(this.value, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.callback;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // Unlike kind 0, this branch passes the incoming int on and returns the callee's
                // result rather than Unit.
                return SleepTimerPickerKt.invokePickerPreview(this.value, modifier, composer, this.changed, intValue);
            }
        }
    }

    public ReviewHeaderLambda(Modifier callback, int value, int changed) {
        this.kind = 1;
        this.callback = callback;
        this.value = value;
        this.changed = changed;
    }
}
