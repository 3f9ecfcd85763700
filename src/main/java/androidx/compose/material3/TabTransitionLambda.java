package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for TabKt.b, which captures the colors, the selected state and the content so
 * that a recompose redraws the tab exactly as first called.
 */
public final class TabTransitionLambda implements Function2 {
    public final long a;
    public final long b;
    public final boolean c;
    public final Function2 d;
    public final int e;

    public TabTransitionLambda(long containerColor, long contentColor, boolean selected, Function2 content, int changedFlags) {
        this.a = containerColor;
        this.b = contentColor;
        this.c = selected;
        this.d = content;
        this.e = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Static read that makes sure TabKt is initialized.
        float tabValue = TabKt.a;
        // Setting the low bit forces the restarted call to run rather than being skipped as
        // unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.e | 1);
        long containerColor = this.a;
        long contentColor = this.b;
        boolean selected = this.c;
        Function2 content = this.d;
        TabKt.b(containerColor, contentColor, selected, content, (Composer) composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
