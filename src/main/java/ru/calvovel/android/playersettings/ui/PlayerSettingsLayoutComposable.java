/*
 * Holds the checked state, change callback and changed flags of a NotificationSettingsView call,
 * so that the call can be repeated with a Composer through invoke, drawing the view with the same
 * inputs.
 */
package ru.calvovel.android.playersettings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerSettingsLayoutComposable implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final int changedFlags;

    public PlayerSettingsLayoutComposable(int changedFlags, boolean checked, Function1 onCheckedChange) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the stored flags before updateChangedFlags, and the result is what
        // NotificationSettingsView receives.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PlayerSettingsLayoutKt.NotificationSettingsView(this.checked, this.onCheckedChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
