/*
 * Restart lambda for FavBtn. It captures the modifier, enabled state and click callback of one
 * call, and invoke calls FavBtn again with them and the supplied composer.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FavBtnLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Final, so every replay uses the enabled state captured at construction.
     */
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int changedDefault;

    public FavBtnLambda(Modifier modifier, boolean enabled, Function0 onClick, int changed, int changedDefault) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 forces the replay; the default mask goes through unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FavBtnKt.FavBtn(this.modifier, this.enabled, this.onClick, composer, updateChangedFlags, this.changedDefault);
        return Unit.INSTANCE;
    }
}
