/*
 * Compose content lambda that draws the free-pages badge. It holds the indicator state and the
 * click callback from its constructor and hands both to FreePagesBadge. The composer decides on
 * each call whether that call runs or the previous output is reused.
 */
package ru.calvovel.android.reader.readernew.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.ads.FreePagesBadgeKt;
import ru.calvovel.android.reader.readernew.ads.FreePagesIndicator;

/* compiled from: ReaderRoot.kt */
public final class FreePagesBadgeContent implements Function2 {
    /**
     * Not read here; it is handed straight to FreePagesBadge, which consumes it.
     */
    public final State<FreePagesIndicator> state;
    public final Function0<Unit> onFreePagesClick;

    public FreePagesBadgeContent(State<FreePagesIndicator> state, Function0<Unit> onFreePagesClick) {
        this.state = state;
        this.onFreePagesClick = onFreePagesClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The low two bits of changed equal to 2 mean the caller reports its inputs as unchanged.
        // shouldExecute combines that with bit 0 and the composer's own state to decide whether
        // the body runs or is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace events are emitted only while a trace is running; the key and label only
                // identify this group in the trace.
                ComposerKt.traceEventStart(880289661, changed, -1, "ru.calvovel.android.reader.readernew.ui.ReaderRoot.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReaderRoot.kt:97)");
            }
            // Passes null for the third parameter with a defaults mask of 4 (bit 2, the third
            // parameter), so FreePagesBadge uses its own default there. A changed value of 0
            // reports nothing about argument stability.
            FreePagesBadgeKt.FreePagesBadge(this.state, this.onFreePagesClick, null, composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Keeps what the last execution emitted instead of running the badge again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
