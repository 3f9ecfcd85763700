/*
 * Keeps the arguments of one tablet-layout composable call so that Compose can run the call again.
 * invoke takes a Composer and an Integer, then calls AuthLayoutKt.tabletConfiguration with the
 * stored callbacks, content lambdas, layout type and flag. Every field is final and set only in
 * the constructor, so each re-run passes the same arguments.
 */
package app.authlayout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.authorization.presentation.root.AuthLayoutKt;
import ru.calvovel.android.authorization.presentation.root.AuthLayoutType;

public final class AuthLayoutAlternateWrapper implements Function2 {
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final boolean flag;
    public final AuthLayoutType layoutType;
    public final Function3 firstContent;
    public final Function3 secondContent;
    /**
     * Compose change bits from the first call; invoke sets the lowest bit and passes the result
     * through updateChangedFlags before forwarding it.
     */
    public final int changed;

    public AuthLayoutAlternateWrapper(int changed, Function0 firstCallback, Function0 secondCallback, Function3 firstContent, Function3 secondContent, AuthLayoutType layoutType, boolean flag) {
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.flag = flag;
        this.layoutType = layoutType;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The callee takes the flags and the composer first and the flag last, which is a
        // different order from this constructor's parameters.
        AuthLayoutKt.tabletConfiguration(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.firstCallback, this.secondCallback, this.firstContent, this.secondContent, this.layoutType, this.flag);
        return Unit.INSTANCE;
    }
}
