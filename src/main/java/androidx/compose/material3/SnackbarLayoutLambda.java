package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SnackbarKt.b; that call takes no defaults mask, so only the changed flags are
 * kept.
 */
public final class SnackbarLayoutLambda implements Function2 {
    public final Function2 a;
    public final long f;
    public final int g;
    public final long e;
    public final Function2 c;
    public final Function2 b;
    public final TextStyle d;

    public SnackbarLayoutLambda(
            Function2 action,
            Function2 dismissAction,
            Function2 content,
            TextStyle textStyle,
            long containerColor,
            long actionColor,
            int changed
    ) {
        a = action;
        b = dismissAction;
        c = content;
        d = textStyle;
        e = containerColor;
        f = actionColor;
        g = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        changedArg = (Integer)changedArg;
        float ignored = SnackbarKt.a;
        // Bit 0 is set on the changed mask so the restarted call is not skipped.
        SnackbarKt.b(this.a, this.b, this.c, this.d, this.e, this.f, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.g | 1)));
        return Unit.INSTANCE;
    }
}
