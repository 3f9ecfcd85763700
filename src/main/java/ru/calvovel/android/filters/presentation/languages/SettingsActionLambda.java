/*
 * Acts as a no-argument action that sends one of two fixed values to a stored Function1 and
 * returns Unit. The kind passed in at construction decides the value: 0 sends a constant string,
 * and any other value sends a SettingsAction.
 */
package ru.calvovel.android.filters.presentation.languages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnMode;
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction;

public final class SettingsActionLambda implements Function0 {
    public final int kind;

    public final Function1 callback;

    public SettingsActionLambda(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // One callback type serves both branches, so the stored Function1 must accept a
                // String when kind is 0 and a SettingsAction otherwise.
                this.callback.invoke("");
                return Unit.INSTANCE;
            default:
                // Any non-zero kind always selects the TAP_ONLY page turn mode. No other mode can
                // be sent through this action.
                PageTurnMode pageTurnMode = PageTurnMode.TAP_ONLY;
                this.callback.invoke(new SettingsAction.SelectPageTurnMode(pageTurnMode));
                return Unit.INSTANCE;
        }
    }
}
