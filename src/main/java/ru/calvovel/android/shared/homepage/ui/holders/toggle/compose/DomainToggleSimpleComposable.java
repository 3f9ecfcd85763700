/*
 * Holds the arguments of DomainToggleBlockKt.OldSchoolSwitcher so the switcher can be recomposed
 * on its own. Each restart re-calls it with the same modifier, expanded flag, color and click
 * handler.
 */
package ru.calvovel.android.shared.homepage.ui.holders.toggle.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DomainToggleSimpleComposable implements Function2 {
    public final Modifier modifier;
    public final boolean expanded;
    public final long color;
    public final Function0 onClick;
    public final int changedFlags;

    public DomainToggleSimpleComposable(
            Modifier modifier,
            boolean expanded,
            long color,
            Function0 onClick,
            int i
    ) {
        this.modifier = modifier;
        this.expanded = expanded;
        this.color = color;
        this.onClick = onClick;
        // The constructor's last argument is the changed-bit mask of the call that created this
        // instance.
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // As in the block variant, bit 0 forces the body to run on restart and updateChangedFlags
        // adapts the stored per-argument bits.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DomainToggleBlockKt.OldSchoolSwitcher(
                modifier,
                expanded,
                color,
                onClick,
                composer,
                updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
