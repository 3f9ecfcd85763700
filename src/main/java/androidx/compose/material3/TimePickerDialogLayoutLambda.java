package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for TimePickerDialogLayout, keeping the header, picker, content, buttons and
 * actions from the first call.
 */
public final class TimePickerDialogLayoutLambda implements Function2 {
    public final Function2 a;
    public final Function2 b;
    public final Modifier c;
    public final Function2 d;
    public final Function2 e;
    public final Shape f;
    public final long g;
    public final Function3 h;
    public final int i;
    public final int j;

    public TimePickerDialogLayoutLambda(Function2 header, Function2 picker, Modifier modifier, Function2 content, Function2 buttons, Shape shape, long containerColor, Function3 actionsContent, int changed, int defaultFlags) {
        this.a = header;
        this.b = picker;
        this.c = modifier;
        this.d = content;
        this.e = buttons;
        this.f = shape;
        this.g = containerColor;
        this.h = actionsContent;
        this.i = changed;
        this.j = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 forces the restarted call; the changed argument passed to invoke is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.i | 1);
        // The container color is a packed long passed unchanged; defaultFlags tells the callee
        // which parameters to default.
        TimePickerDialogKt.TimePickerDialogLayout_3csKH6Y(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, composer, updateChangedFlags, this.j);
        return Unit.INSTANCE;
    }
}
