package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for DatePicker; every field is captured from the original call so a recomposition
 * repeats it exactly.
 */
public final class DatePickerLambda2 implements Function2 {
    public final DatePickerState a;
    public final Modifier b;
    public final DatePickerFormatter c;
    public final DatePickerColors d;
    public final Function2 e;
    public final Function2 f;
    public final boolean g;
    public final FocusRequester h;
    public final int i;
    public final int j;

    public DatePickerLambda2(DatePickerState datePickerState, Modifier modifier, DatePickerFormatter dateFormatter, DatePickerColors colors, Function2 firstSlot, Function2 secondSlot, boolean showModeToggle, FocusRequester initialFocusRequester, int $changed, int $default) {
        this.a = datePickerState;
        this.b = modifier;
        this.c = dateFormatter;
        this.d = colors;
        this.e = firstSlot;
        this.f = secondSlot;
        this.g = showModeToggle;
        this.h = initialFocusRequester;
        this.i = $changed;
        this.j = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Reads DatePickerKt.a so the class is initialised before the call.
        float ignored = DatePickerKt.a;
        // Only the changed mask has bit 0 set, which forces recomposition; the default mask is
        // passed through as it was.
        DatePickerKt.DatePicker(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1), this.j);
        return Unit.INSTANCE;
    }
}
