/*
 * Wraps a no-argument callback whose behaviour depends on a variant fixed at construction.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.SleepTimerVIewKt;

public final class SwitchedCallback implements Function0 {
    public final int variant;
    public final Function0 callback;

    public SwitchedCallback(Function0 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                // Variant 1 delegates to the sleep timer view's dismiss helper and returns
                // whatever it returns instead of Unit. Variant 0 and any other value invoke the
                // callback directly.
                return SleepTimerVIewKt.invokeDismissCallback(this.callback);
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
