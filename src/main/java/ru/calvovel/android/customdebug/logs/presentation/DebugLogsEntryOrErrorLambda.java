/*
 * Adapts two unrelated composable calls to the Function2 shape Compose uses to restart a
 * composable. The constructor that is chosen sets $kind. invoke uses $kind to decide how to cast
 * $payload and which composable to call with $text. Each call receives the stored $$changed flags.
 */
package ru.calvovel.android.customdebug.logs.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.customdebug.logs.domain.AnalyticsLogEntry;
import ru.calvovel.android.shared.homepage.ui.block.list.compose.SliderErrorBlockKt;

// Kind 0 draws a log entry, any other kind draws the slider error block.
public final class DebugLogsEntryOrErrorLambda implements Function2<Composer, Integer, Unit> {
    public final int $kind;
    public final String $text;
    /**
     * Holds an AnalyticsLogEntry when $kind is 0 and a Function0 otherwise. The cast in invoke
     * depends on this pairing.
     */
    public final Object $payload;
    public final int $$changed;

    public DebugLogsEntryOrErrorLambda(AnalyticsLogEntry analyticsLogEntry, String str, int i) {
        this.$kind = 0;
        this.$payload = analyticsLogEntry;
        this.$text = str;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        switch (this.$kind) {
            case 0: {
                AnalyticsLogEntry analyticsLogEntry = (AnalyticsLogEntry) this.$payload;
                num.intValue();
                String str = this.$text;
                int i = DebugLogsScreenKt.$stable;
                // ORing 1 sets the lowest flag bit before updateChangedFlags adjusts the flags for
                // the restarted call.
                DebugLogsScreenKt.LogEntryItem(analyticsLogEntry, str, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Function0<Unit> function0 = (Function0<Unit>) this.$payload;
                num.intValue();
                SliderErrorBlockKt.SliderErrorBlock(this.$text, function0, composer2,
                        RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The only constructor that sets $kind to 1, so this path always reaches SliderErrorBlock.
     */
    public DebugLogsEntryOrErrorLambda(String str, Function0<Unit> function0, int i) {
        this.$kind = 1;
        this.$text = str;
        this.$payload = function0;
        this.$$changed = i;
    }
}
