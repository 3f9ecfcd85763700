package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for NavigationItemKt.b, holding the arguments of the original call so the scope
 * can rerun it with the same values.
 */
public final class IndicatorLambda implements Function2 {
    public final long a;
    public final Shape b;
    public final Function0 c;
    public final int d;

    public IndicatorLambda(long color, Shape shape, Function0 onClick, int changedFlags) {
        this.a = color;
        this.b = shape;
        this.c = onClick;
        this.d = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Static read that makes sure NavigationItemKt is initialized.
        float navigationItemValue = NavigationItemKt.a;
        // The or with 1 forces recomposition of the restarted call, so the saved flags are not
        // taken as a skip.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
        long color = this.a;
        Shape shape = this.b;
        Function0 onClick = this.c;
        NavigationItemKt.b(color, shape, onClick, (Composer) composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
