/*
 * Re-runs ReportDrawnWhen as a two-argument Compose lambda, using a captured predicate and changed
 * flags.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReportDrawnWhenContent implements Function2 {
    public final Function0 content;
    public final int flags;

    /**
     * The predicate is stored in the field named content.
     */
    public ReportDrawnWhenContent(Function0 predicate, int changed) {
        this.content = predicate;
        this.flags = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is OR-ed in first: stored flags of 0 give updateChangedFlags(1), and 4 gives
        // updateChangedFlags(5).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ReportDrawnKt.ReportDrawnWhen(this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
