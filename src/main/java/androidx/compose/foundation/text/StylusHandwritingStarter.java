/*
 * Starts stylus handwriting on the captured input-service adapter when invoked, provided the
 * stored enabled flag is true.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StylusHandwritingStarter implements Function0 {
    public final boolean enabled;
    public final LegacyPlatformTextInputServiceAdapter inputServiceAdapter;

    public StylusHandwritingStarter(boolean enabled, LegacyPlatformTextInputServiceAdapter inputServiceAdapter) {
        this.enabled = enabled;
        this.inputServiceAdapter = inputServiceAdapter;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        LegacyPlatformTextInputServiceAdapter inputServiceAdapter = this.inputServiceAdapter;

        // With enabled false the adapter is never touched, so a disabled field cannot start
        // handwriting. It still returns Unit.
        if (enabled) {
            inputServiceAdapter.startStylusHandwriting();
        }

        return Unit.INSTANCE;
    }
}
