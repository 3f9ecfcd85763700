/*
 * No-argument Kotlin callback that resets a shared Compose boolean state.
 */
package ru.calvovel.android.reader.readernew.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAction implements Function0 {
    public final MutableState<Boolean> flag;

    @Override
    public final Object invoke() {
        // Writes null, not false, so the state ends up in a third value distinct from both true
        // and false.
        this.flag.setValue(null);
        return Unit.INSTANCE;
    }

    public ClearFlagAction(MutableState<Boolean> flag) {
        this.flag = flag;
    }
}
