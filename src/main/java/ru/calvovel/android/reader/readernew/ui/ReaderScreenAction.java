/*
 * Wraps another callback together with a kind tag; invoking it runs the wrapped action once and
 * returns Unit, for kind 0 and for any other kind.
 */
package ru.calvovel.android.reader.readernew.ui;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReaderScreenAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public ReaderScreenAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function0 action = this.action;
        switch (kind) {
            case 0: {
                // For kind 0 the volume key code set is fetched before the action runs.
                Set<Integer> codes = ReaderScreenKt.getVolumeKeyCodes();
                action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
