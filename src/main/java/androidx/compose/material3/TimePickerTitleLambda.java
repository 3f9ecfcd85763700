/*
 * Replays TimePickerDialogDefaults.Title_pK_nZyw on the captured receiver with an int and a
 * modifier, passing the Composer received by invoke and returning Unit.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimePickerTitleLambda implements Function2 {
    public final /* synthetic */ TimePickerDialogDefaults f$0;
    public final int f$1;
    public final Modifier f$2;
    public final int f$3;
    public final int f$4;

    /**
     * i is the int argument of Title_pK_nZyw, stored in f$1. i2 is the flags word that later gets
     * its lowest bit set, and i3 is the second flags word, passed through unchanged.
     */
    public /* synthetic */ TimePickerTitleLambda(TimePickerDialogDefaults timePickerDialogDefaults, int i, Modifier modifier, int i2, int i3) {
        this.f$0 = timePickerDialogDefaults;
        this.f$1 = i;
        this.f$2 = modifier;
        this.f$3 = i2;
        this.f$4 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        TimePickerDialogDefaults timePickerDialogDefaults = TimePickerDialogDefaults.INSTANCE;
        this.f$0.Title_pK_nZyw(this.f$1, this.f$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1), this.f$4);
        return Unit.INSTANCE;
    }
}
