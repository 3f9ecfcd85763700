/*
 * Resets a shared boolean MutableState to false when invoked, so any UI that reads that state sees
 * it cleared.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearStateAction implements Function0 {
    public final int $kind;
    public final MutableState $state;

    @Override
    public final Object invoke() {
        // Both branches write Boolean.FALSE, so the kind value does not change the result.
        if (this.$kind != 0) {
            this.$state.setValue(Boolean.FALSE);
        } else {
            this.$state.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    public ClearStateAction(int kind, MutableState mutableState) {
        this.$kind = kind;
        this.$state = mutableState;
    }
}
