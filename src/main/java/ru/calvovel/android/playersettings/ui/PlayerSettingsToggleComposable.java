/*
 * Stores the modifier, the enabled state of the minus and plus controls, their click callbacks and
 * the changed flags of a PlusOrMinusView call, so that invoke can repeat that call with a given
 * Composer and the same values.
 */
package ru.calvovel.android.playersettings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerSettingsToggleComposable implements Function2 {
    public final Modifier modifier;
    public final boolean isMinusEnabled;
    public final boolean isPlusEnabled;
    public final Function0 onMinusClick;
    public final Function0 onPlusClick;
    public final int changedFlags;

    public PlayerSettingsToggleComposable(
            Modifier modifier, boolean isMinusEnabled, boolean isPlusEnabled, Function0 onMinusClick, Function0 onPlusClick, int changedFlags) {
        this.modifier = modifier;
        this.isMinusEnabled = isMinusEnabled;
        this.isPlusEnabled = isPlusEnabled;
        this.onMinusClick = onMinusClick;
        this.onPlusClick = onPlusClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags get bit 0 set and go through updateChangedFlags before PlusOrMinusView
        // receives them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PlayerSettingsLayoutKt.PlusOrMinusView(
            this.modifier, this.isMinusEnabled, this.isPlusEnabled, this.onMinusClick, this.onPlusClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
