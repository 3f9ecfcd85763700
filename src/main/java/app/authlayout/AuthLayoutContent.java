/*
 * Keeps the arguments of one AuthLayout call so that Compose can call it again with a new
 * Composer. The constructor stores the two callbacks, the flag, the layout type, the two content
 * lambdas and two bitmasks. invoke forwards them in the same order, after the Composer. Unlike the
 * two configuration wrappers, this one also carries a defaults mask.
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

public final class AuthLayoutContent implements Function2 {
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final boolean flag;
    public final AuthLayoutType layoutType;
    public final Function3 firstContent;
    public final Function3 secondContent;
    public final int changed;
    /**
     * Bitmask passed unchanged as the last AuthLayout argument; it never goes through
     * updateChangedFlags.
     */
    public final int defaults;

    public AuthLayoutContent(Function0 firstCallback, Function0 secondCallback, boolean flag, AuthLayoutType layoutType, Function3 firstContent, Function3 secondContent, int changed, int defaults) {
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.flag = flag;
        this.layoutType = layoutType;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting bit 0 and normalising through updateChangedFlags is the usual Compose restart
        // step, so the callee receives adjusted flags and not the raw stored value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The Composer from p1 is placed between the content lambdas and the flag arguments, as
        // AuthLayout's parameter list requires.
        AuthLayoutKt.AuthLayout(this.firstCallback, this.secondCallback, this.flag, this.layoutType, this.firstContent, this.secondContent, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
