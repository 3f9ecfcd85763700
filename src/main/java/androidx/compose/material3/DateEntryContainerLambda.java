package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for DateEntryContainer; this callee takes no defaults mask.
 */
public final class DateEntryContainerLambda implements Function2 {
    public final Function2 d;
    public final Function2 h;
    public final DatePickerColors e;
    public final Function2 b;
    public final Modifier a;
    public final float g;
    public final TextStyle f;
    public final Function2 c;
    public final int i;

    public DateEntryContainerLambda(Modifier modifier, Function2 headline, Function2 title, Function2 content, DatePickerColors datePickerColors, TextStyle style, float spacer, Function2 dateInput, int changed) {
        a = modifier;
        b = headline;
        c = title;
        d = content;
        e = datePickerColors;
        f = style;
        g = spacer;
        h = dateInput;
        i = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        changedArg = (Integer)changedArg;
        float ignored = DatePickerKt.a;
        // Bit 0 is forced on the changed mask so the restarted container is not skipped.
        DatePickerKt.DateEntryContainer_au3_HiA(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.i | 1)));
        return Unit.INSTANCE;
    }
}
