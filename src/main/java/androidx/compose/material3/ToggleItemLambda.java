package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for a time picker composable, replaying the 24-hour setting, shape, dismiss
 * callback, colors and content.
 */
public final class ToggleItemLambda implements Function2 {
    public final boolean a;
    public final Shape b;
    public final Function0 c;
    public final TimePickerColors d;
    public final Function3 e;
    public final int f;

    public ToggleItemLambda(boolean is24Hour, Shape shape, Function0 onDismiss,
            TimePickerColors colors, Function3 content, int changedFlags) {
        this.a = is24Hour;
        this.b = shape;
        this.c = onDismiss;
        this.d = colors;
        this.e = content;
        this.f = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // reads the constant only so its file class gets initialized
        float ignored = TimePickerKt.a;
        // Only one flag word exists here; bit 0 forces recomposition when the scope restarts.
        TimePickerKt.k(this.a, this.b, this.c, this.d, this.e, composer, RecomposeScopeImplKt.updateChangedFlags(this.f | 1));
        return Unit.INSTANCE;
    }
}
