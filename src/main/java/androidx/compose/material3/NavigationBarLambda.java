/*
 * Keeps four slot lambdas, a visibility flag and two actions. When invoked with a Composer, it
 * passes them in the same order to NavigationBarKt.a together with a mask derived from
 * changedFlags. The incoming Integer is unboxed and dropped, and the result is always Unit.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationBarLambda implements Function2 {
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Function2 thirdSlot;
    public final Function2 fourthSlot;
    public final boolean visible;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * The only flag word here. invoke sets bit 0 and remaps it with updateChangedFlags, so a
     * stored 2 goes in as 3.
     */
    public final int changedFlags;

    public NavigationBarLambda(Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, boolean visible, Function0 firstAction, Function0 secondAction, int changedFlags) {
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.visible = visible;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // reads NavigationBarKt so its statics are initialised
        float unused = NavigationBarKt.a;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // No second flag word follows the derived mask in this call.
        NavigationBarKt.a(this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.visible, this.firstAction, this.secondAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
