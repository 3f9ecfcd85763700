/*
 * Click handler that forwards to the wrapped callback depending on an enabled flag, and returns
 * Unit in both cases.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalClickAction implements Function0 {
    /**
     * Fixed at construction, so a change in enablement needs a new action instance; a disabled
     * action drops the click without any feedback.
     */
    public final boolean enabled;
    public final Function0 onClick;

    public ConditionalClickAction(boolean enabled, Function0 onClick) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        ProvidableCompositionLocal<Color> localButtonBackground = LitresButtonKt.localButtonBackground;
        // The click is forwarded only while the flag is set.
        if (enabled) {
            onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
