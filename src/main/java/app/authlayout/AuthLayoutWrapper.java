/*
 * Keeps the arguments of one phone-layout composable call so that Compose can run it again through
 * invoke. The constructor has the same parameter order as AuthLayoutAlternateWrapper, and invoke
 * forwards the same values; the only difference is that the target here is
 * AuthLayoutKt.phoneConfiguration.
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

public final class AuthLayoutWrapper implements Function2 {
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final boolean flag;
    public final Function3 firstContent;
    public final AuthLayoutType layoutType;
    public final Function3 secondContent;
    /**
     * Change bits from the first call; bit 0 is set before they are normalised and forwarded.
     */
    public final int changed;

    public AuthLayoutWrapper(int changed, Function0 firstCallback, Function0 secondCallback, Function3 firstContent, Function3 secondContent, AuthLayoutType layoutType, boolean flag) {
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.flag = flag;
        this.firstContent = firstContent;
        this.layoutType = layoutType;
        this.secondContent = secondContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Flags and composer come first and the flag comes last, which does not match the
        // constructor order.
        AuthLayoutKt.phoneConfiguration(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.firstCallback, this.secondCallback, this.firstContent, this.secondContent, this.layoutType, this.flag);
        return Unit.INSTANCE;
    }
}
