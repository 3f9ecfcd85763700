/*
 * Holds a kind selector plus two operands and, when invoked as a Kotlin Function0, runs one of
 * three calls chosen by that kind. The operands are read into locals once and cast only inside the
 * chosen branch, so a mismatched operand fails only for the kind that uses it.
 */
package com.vk.id;

import androidx.compose.runtime.MutableState;

import com.vk.id.internal.auth.device.InternalVKIDDeviceIdProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.playerx.ui.player.compose.LayoutPlayerHostResolverCallback;
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.SleepTimerVIewKt;
import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayerKt;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (this.kind) {
            case 0:
                return VKID$Companion$init$2.withDeviceIdStorage((InternalVKIDDeviceIdProvider.DeviceIdStorage) firstArg, (VKID$Companion$init$2) secondArg);
            case 1:
                return SleepTimerVIewKt.onSleepTimerAction((LayoutPlayerHostResolverCallback) firstArg, (MutableState) secondArg);
            // Kinds other than 0 and 1 land here: setSelectionState is called with false before
            // the stored action is invoked, and this branch returns Unit whatever the action
            // returns.
            default:
                Function0 action = (Function0) firstArg;
                SelectionLayerKt.setSelectionState((MutableState) secondArg, false);
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
