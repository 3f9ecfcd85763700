package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for TimePickerKt.j, which is called again with the captured arguments.
 */
public final class TimeSelectorLambda implements Function2 {
    public final Modifier a;

    public final int b;

    public final TimePickerState c;

    public final int d;

    public final TimePickerColors e;

    // Changed flags passed on to the composable.
    public final int f;

    /**
     * Constructor order differs from field order: the modifier is passed last but stored in a.
     */
    public TimeSelectorLambda(int primaryInt, int secondaryInt, int changedFlags, TimePickerColors colors, TimePickerState state, Modifier modifier) {
        this.a = modifier;
        this.b = primaryInt;
        this.c = state;
        this.d = secondaryInt;
        this.e = colors;
        this.f = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Reading TimePickerKt.a initializes that class before j runs; the value is not used.
        float i = TimePickerKt.a;
        TimePickerKt.j(this.a, this.b, this.c, this.d, this.e, $composer, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
        return Unit.INSTANCE;
    }

}
