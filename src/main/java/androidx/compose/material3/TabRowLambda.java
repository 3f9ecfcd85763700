/*
 * Captures the arguments of a primary scrollable tab row and calls
 * TabRowKt.PrimaryScrollableTabRow_qhFBPw4 with them each time it is invoked with a Composer. The
 * incoming Integer is unboxed and dropped, and the result is Unit.
 */
package androidx.compose.material3;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowLambda implements Function2 {
    /**
     * Forwarded as given; this class does not check it against the number of tabs.
     */
    public final int selectedTabIndex;
    public final Modifier modifier;
    public final ScrollState scrollState;
    /**
     * The colors are raw long values and the edge padding is a float, passed in the callee's
     * order. Neighbouring fields of the same type could be swapped without a compile error.
     */
    public final long containerColor;
    public final long contentColor;
    public final float edgePadding;
    public final Function3 tabs;
    public final Function2 divider;
    public final Function2 indicator;
    public final int changedFlags;
    public final int extraFlags;

    public TabRowLambda(int selectedTabIndex, Modifier modifier, ScrollState scrollState, long containerColor, long contentColor, float edgePadding, Function3 tabs, Function2 divider, Function2 indicator, int changedFlags, int extraFlags) {
        this.selectedTabIndex = selectedTabIndex;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.edgePadding = edgePadding;
        this.tabs = tabs;
        this.divider = divider;
        this.indicator = indicator;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The mask is derived inline, so a stored changedFlags of 10 becomes 11 before
        // updateChangedFlags runs. extraFlags follows as stored.
        TabRowKt.PrimaryScrollableTabRow_qhFBPw4(this.selectedTabIndex, this.modifier, this.scrollState, this.containerColor, this.contentColor, this.edgePadding, this.tabs, this.divider, this.indicator, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
