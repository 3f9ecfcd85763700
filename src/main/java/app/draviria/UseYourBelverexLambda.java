/*
 * Holds four view arguments plus a changed mask. On each invoke it calls UseYourBelverexView with
 * those arguments in the same order and the mask passed through updateChangedFlags.
 */
package app.draviria;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.belverex.management.presentation.compose.BelverexManagementCallbacks;
import ru.calvovel.android.belverex.management.presentation.compose.view.UseYourBelverexViewKt;

/**
 * Restart lambda for UseYourBelverexView that holds the captured arguments so the same call can
 * be replayed when its recompose scope is invalidated.
 */
public final class UseYourBelverexLambda implements Function2 {
    public final String text;
    public final int firstNumber;
    public final int secondNumber;
    public final BelverexManagementCallbacks callbacks;
    public final int changed;

    /**
     * Parameters map in order: the string, the two ints and the callbacks are stored as given, and
     * the last int is the changed mask.
     */
    public UseYourBelverexLambda(String str, int i, int i2, BelverexManagementCallbacks belverexManagementCallbacks, int i3) {
        this.text = str;
        this.firstNumber = i;
        this.secondNumber = i2;
        this.callbacks = belverexManagementCallbacks;
        this.changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set before the update, so a stored mask of 4 goes in as
        // updateChangedFlags(5).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UseYourBelverexViewKt.UseYourBelverexView(this.text, this.firstNumber, this.secondNumber, this.callbacks, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
