/*
 * Re-invokes SwitcherItem with the modifier, label text, selected flag and click handler captured
 * at construction, passing the Composer given to invoke.
 */
package ru.calvovel.android.auth.presentation.start.tabauth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabAuthButtonComposable implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;

    public TabAuthButtonComposable(Modifier modifier, String text, boolean selected, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Modifier modifier = this.modifier;
        boolean selected = this.selected;
        Function0 onClick = this.onClick;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed argument is cast to Integer and only its class is fetched, so a
        // null throws and the value itself is unused; the stored mask with bit 0 set, 4 becoming
        // 5, goes to updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // No defaults mask is kept, so all four values are passed on every call.
        TabAuthLayoutKt.SwitcherItem(modifier, this.text, selected, onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
